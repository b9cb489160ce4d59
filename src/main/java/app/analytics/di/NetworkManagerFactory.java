/*
 * Creates the network manager from an Android context and a ConnectivityManager. get() resolves
 * both providers and passes them to the static provideNetworkManager, which constructs a
 * NetworkManagerImpl. No instance is kept, so each call returns a new manager.
 */
package app.analytics.di;

import android.content.Context;
import android.net.ConnectivityManager;

import javax.inject.Provider;

import app.network.NetworkManagerImpl;
import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.network.manager.NetworkManager;

public final class NetworkManagerFactory implements Factory {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ConnectivityManager> connectivityManagerProvider;

    public NetworkManagerFactory(
            NetworkModule module,
            Provider<Context> contextProvider,
            Provider<ConnectivityManager> connectivityManagerProvider
    ) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
    }

    public static NetworkManagerFactory create(
            NetworkModule module,
            Provider<Context> contextProvider,
            Provider<ConnectivityManager> connectivityManagerProvider
    ) {
        return new NetworkManagerFactory(module, contextProvider, connectivityManagerProvider);
    }

    public static NetworkManager provideNetworkManager(
            NetworkModule module,
            Context context,
            ConnectivityManager connectivityManager
    ) {
        // The module supplies nothing to the result; dereferencing it just makes a null module
        // fail first.
        module.getClass();
        // Only the context is null-checked. The ConnectivityManager goes to NetworkManagerImpl
        // exactly as the provider gave it, without a check in this method.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return new NetworkManagerImpl(context, connectivityManager);
    }

    @Override
    public NetworkManager get() {
        return provideNetworkManager(
                module,
                contextProvider.get(),
                connectivityManagerProvider.get()
        );
    }
}
