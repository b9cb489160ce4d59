/*
 * Supplies the common-event DAO by reading it off the analytics database. get() resolves the
 * database provider and passes the result to the static provideCommonEventDao, which returns what
 * commonEventDao() gives.
 */
package app.analytics.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.emitter.dao.CommonEventDao;

public final class CommonEventDaoFactory implements Factory {
    private final EmitterModule module;
    private final Provider<AnalyticsDatabase> databaseProvider;

    public CommonEventDaoFactory(EmitterModule module, Provider<AnalyticsDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static CommonEventDaoFactory create(EmitterModule module, Provider<AnalyticsDatabase> databaseProvider) {
        return new CommonEventDaoFactory(module, databaseProvider);
    }

    public static CommonEventDao provideCommonEventDao(EmitterModule module, AnalyticsDatabase database) {
        // The module adds nothing to the result; dereferencing it only makes a null module fail
        // first.
        module.getClass();

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        CommonEventDao dao = database.commonEventDao();
        // A null DAO is rejected here, so callers of this factory never receive null.
        dagger.internal.Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public CommonEventDao get() {
        return provideCommonEventDao(module, databaseProvider.get());
    }
}
