/*
 * Supplies the preference DAO by reading it off the analytics database. get() resolves the
 * database provider and hands it to the static providePreferenceDao, which returns what
 * preferenceDao() gives and rejects null.
 */
package app.analytics.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.preferences.dao.PreferenceDao;

public final class PreferenceDaoFactory implements Factory {
    private final PreferenceModule module;
    private final Provider<AnalyticsDatabase> databaseProvider;

    public PreferenceDaoFactory(
            PreferenceModule module,
            Provider<AnalyticsDatabase> databaseProvider
    ) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static PreferenceDaoFactory create(
            PreferenceModule module,
            Provider<AnalyticsDatabase> databaseProvider
    ) {
        return new PreferenceDaoFactory(module, databaseProvider);
    }

    public static PreferenceDao providePreferenceDao(
            PreferenceModule module,
            AnalyticsDatabase database
    ) {
        // The module contributes nothing to the DAO; dereferencing it only makes a null module
        // fail at once.
        module.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        PreferenceDao dao = database.preferenceDao();
        // Rejecting null here means callers of this factory never get a null DAO.
        dagger.internal.Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public PreferenceDao get() {
        return providePreferenceDao(
                module,
                databaseProvider.get()
        );
    }
}
