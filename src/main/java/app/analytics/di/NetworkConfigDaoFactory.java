/*
 * Supplies the network-config DAO by reading it off the analytics database. get() resolves the
 * database provider and passes it to the static provideNetworkConfig, which returns what
 * networkConfigDao() gives.
 */
package app.analytics.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.network.database.dao.NetworkConfigDao;

public final class NetworkConfigDaoFactory implements Factory {
    private final NetworkModule module;
    private final Provider<AnalyticsDatabase> databaseProvider;

    public NetworkConfigDaoFactory(NetworkModule module, Provider<AnalyticsDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static NetworkConfigDaoFactory create(NetworkModule module, Provider<AnalyticsDatabase> databaseProvider) {
        return new NetworkConfigDaoFactory(module, databaseProvider);
    }

    public static NetworkConfigDao provideNetworkConfig(NetworkModule module, AnalyticsDatabase database) {
        // The module is otherwise unused; dereferencing it only makes a null module fail first.
        module.getClass();

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        NetworkConfigDao dao = database.networkConfigDao();
        // A null DAO is rejected here, so the network repository built from it never sees null.
        dagger.internal.Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public NetworkConfigDao get() {
        return provideNetworkConfig(module, databaseProvider.get());
    }
}
