/*
 * Holds the single factory instance that NetworkCheckerFactory.create() returns.
 */
package app.clientcert;

public abstract class NetworkCheckerFactoryHolder {

    public static final NetworkCheckerFactory instance = new NetworkCheckerFactory();
}
