/*
 * Each get() resolves the session DAO, the session-configuration DAO and the database in that
 * order, passes them to the static provideSessionRepository, and returns a new repository per
 * call. The DAOs and the database come from separate providers. Whether they refer to one database
 * instance therefore depends on how the component scopes the database binding, not on this
 * factory.
 */
package app.analytics.di;

import javax.inject.Provider;

import app.session2.SessionRepositoryImpl;
import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.session.SessionRepository;
import ru.telvolin.analytics.sdk.session.data.dao.SessionConfigurationDao;
import ru.telvolin.analytics.sdk.session.data.dao.SessionDao;

/**
 * Builds SessionRepositoryImpl over the session and session configuration DAOs and their database.
 */
public final class SessionRepositoryFactory implements Factory {
    private final SessionModule module;
    private final Provider<SessionDao> sessionDaoProvider;
    private final Provider<SessionConfigurationDao> sessionConfigDaoProvider;
    /**
     * Unlike the two DAO providers, this one feeds a value that is passed on without a null check.
     */
    private final Provider<AnalyticsDatabase> databaseProvider;

    public SessionRepositoryFactory(
            SessionModule module,
            Provider<SessionDao> sessionDaoProvider,
            Provider<SessionConfigurationDao> sessionConfigDaoProvider,
            Provider<AnalyticsDatabase> databaseProvider
    ) {
        this.module = module;
        this.sessionDaoProvider = sessionDaoProvider;
        this.sessionConfigDaoProvider = sessionConfigDaoProvider;
        this.databaseProvider = databaseProvider;
    }

    public static SessionRepositoryFactory create(
            SessionModule module,
            Provider<SessionDao> sessionDaoProvider,
            Provider<SessionConfigurationDao> sessionConfigDaoProvider,
            Provider<AnalyticsDatabase> databaseProvider
    ) {
        return new SessionRepositoryFactory(module, sessionDaoProvider, sessionConfigDaoProvider, databaseProvider);
    }

    public static SessionRepository provideSessionRepository(
            SessionModule module,
            SessionDao sessionDao,
            SessionConfigurationDao sessionConfigDao,
            AnalyticsDatabase database
    ) {
        // The module is otherwise unused; dereferencing it only makes a null module fail first.
        module.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionDao, "sessionDao");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionConfigDao, "sessionConfigDao");
        // Only the two DAOs are null-checked. The database reaches SessionRepositoryImpl exactly
        // as the provider gave it.
        return new SessionRepositoryImpl(sessionDao, sessionConfigDao, database);
    }

    @Override
    public SessionRepository get() {
        return provideSessionRepository(
                module,
                sessionDaoProvider.get(),
                sessionConfigDaoProvider.get(),
                databaseProvider.get()
        );
    }
}
