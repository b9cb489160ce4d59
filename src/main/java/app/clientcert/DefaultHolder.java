package app.clientcert;

/**
 * Two distinct stateless instances, told apart only by object identity.
 */
public final class DefaultHolder {
    public static final DefaultHolder first = new DefaultHolder();
    public static final DefaultHolder second = new DefaultHolder();
}
