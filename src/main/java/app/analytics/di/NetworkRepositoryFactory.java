/*
 * Assembles the network repository from the network-config DAO, a dispatcher set, the remote data
 * source and the network manager. The factory stores one provider per dependency plus the module.
 * get() resolves them in argument order and passes them to the static provideNetworkRepository,
 * which null-checks each and constructs a DefaultNetworkRepository. Nothing is cached here, so
 * each get() returns a new repository and asks every provider again.
 */
package app.analytics.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import network.DefaultNetworkRepository;
import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider;
import ru.telvolin.analytics.sdk.datasources.remote.RemoteDataSource;
import ru.telvolin.analytics.sdk.network.database.dao.NetworkConfigDao;
import ru.telvolin.analytics.sdk.network.manager.NetworkManager;
import ru.telvolin.analytics.sdk.network.repository.NetworkRepository;

public final class NetworkRepositoryFactory implements Factory {
    private final NetworkModule module;
    private final Provider<NetworkConfigDao> networkConfigDaoProvider;
    /**
     * This is a Provider of DispatcherProvider: its get() returns the dispatcher set that the
     * repository receives, not a dispatcher itself.
     */
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<RemoteDataSource> remoteDataSourceProvider;
    private final Provider<NetworkManager> networkManagerProvider;

    public NetworkRepositoryFactory(
            NetworkModule module,
            Provider<NetworkConfigDao> networkConfigDaoProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<RemoteDataSource> remoteDataSourceProvider,
            Provider<NetworkManager> networkManagerProvider
    ) {
        this.module = module;
        this.networkConfigDaoProvider = networkConfigDaoProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.networkManagerProvider = networkManagerProvider;
    }

    public static NetworkRepositoryFactory create(
            NetworkModule module,
            Provider<NetworkConfigDao> networkConfigDaoProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<RemoteDataSource> remoteDataSourceProvider,
            Provider<NetworkManager> networkManagerProvider
    ) {
        return new NetworkRepositoryFactory(
                module,
                networkConfigDaoProvider,
                dispatcherProvider,
                remoteDataSourceProvider,
                networkManagerProvider
        );
    }

    public static NetworkRepository provideNetworkRepository(
            NetworkModule module,
            NetworkConfigDao networkConfigDao,
            DispatcherProvider dispatcherProvider,
            RemoteDataSource remoteDataSource,
            NetworkManager networkManager
    ) {
        // The module is otherwise unused; dereferencing it only makes a null module fail before
        // the dependency checks.
        module.getClass();
        // All four dependencies are checked before construction, so a null from any provider fails
        // here, with its parameter named.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkConfigDao, "networkConfigDao");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkManager, "networkManager");
        // The arguments follow the constructor's order; DAO, dispatchers, remote source, manager.
        return new DefaultNetworkRepository(
                networkConfigDao,
                dispatcherProvider,
                remoteDataSource,
                networkManager
        );
    }

    @Override
    public NetworkRepository get() {
        // If a provider throws, the providers listed after it are never called.
        return provideNetworkRepository(
                module,
                networkConfigDaoProvider.get(),
                dispatcherProvider.get(),
                remoteDataSourceProvider.get(),
                networkManagerProvider.get()
        );
    }
}
