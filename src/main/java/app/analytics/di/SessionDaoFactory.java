/*
 * Supplies the session DAO by reading it off the analytics database. get() resolves the database
 * provider and passes it to the static provideSessionDao, which returns what sessionDao() gives
 * and rejects null.
 */
package app.analytics.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.session.data.dao.SessionDao;

public final class SessionDaoFactory implements Factory {
    private final SessionModule module;
    private final Provider<AnalyticsDatabase> databaseProvider;

    public SessionDaoFactory(
            SessionModule module,
            Provider<AnalyticsDatabase> databaseProvider
    ) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static SessionDaoFactory create(
            SessionModule module,
            Provider<AnalyticsDatabase> databaseProvider
    ) {
        return new SessionDaoFactory(module, databaseProvider);
    }

    public static SessionDao provideSessionDao(
            SessionModule module,
            AnalyticsDatabase database
    ) {
        // The module contributes nothing to the DAO; dereferencing it only makes a null module
        // fail first.
        module.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        SessionDao dao = database.sessionDao();
        // Rejecting null here means the crash and session repositories that take this DAO never
        // receive null from it.
        dagger.internal.Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public SessionDao get() {
        return provideSessionDao(
                module,
                databaseProvider.get()
        );
    }
}
