/*
 * Holds the one shared StateStoreFactory, created at class initialization and handed out by
 * StateStoreFactory.create().
 */
package app.provider;

public abstract class ProviderHolder {
    public static final StateStoreFactory factory = new StateStoreFactory();
}
