/*
 * create() always returns the one shared factory, while every get() builds a new
 * NetworkStateChecker.
 */
package app.clientcert;

public final class NetworkCheckerFactory implements dagger.internal.Factory<NetworkStateChecker> {

    @Override
    public NetworkStateChecker get() {
        return newInstance();
    }

    public static NetworkCheckerFactory create() {
        return NetworkCheckerFactoryHolder.instance;
    }

    public static NetworkStateChecker newInstance() {
        return new NetworkStateChecker();
    }
}
