/*
 * Supplies the session-configuration DAO by reading it off the analytics database. get() resolves
 * the database provider and passes it to the static provideSessionConfigurationDao, which returns
 * what sessionConfigurationDao() gives.
 */
package app.analytics.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.session.data.dao.SessionConfigurationDao;

public final class SessionConfigurationDaoFactory implements Factory {
    private final SessionModule module;
    private final Provider<AnalyticsDatabase> databaseProvider;

    public SessionConfigurationDaoFactory(SessionModule module, Provider<AnalyticsDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static SessionConfigurationDaoFactory create(SessionModule module, Provider<AnalyticsDatabase> databaseProvider) {
        return new SessionConfigurationDaoFactory(module, databaseProvider);
    }

    public static SessionConfigurationDao provideSessionConfigurationDao(SessionModule module, AnalyticsDatabase database) {
        // The module contributes nothing to the DAO; dereferencing it only makes a null module
        // fail first.
        module.getClass();

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        SessionConfigurationDao dao = database.sessionConfigurationDao();
        // A null DAO is rejected here, so the session repository built from it never receives
        // null.
        dagger.internal.Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public SessionConfigurationDao get() {
        return provideSessionConfigurationDao(module, databaseProvider.get());
    }
}
