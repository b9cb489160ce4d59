/*
 * Supplies the EmitterConfigDao for dependency injection by asking the analytics database for it.
 * get reads the database from its provider on every call, so the DAO follows whichever database
 * that provider hands out.
 */
package modules;

import javax.inject.Provider;

import app.analytics.di.EmitterModule;
import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.emitter.dao.EmitterConfigDao;

/** Takes the emitter-config DAO from the analytics database. */
public final class EmitterConfigDaoFactory implements Factory<EmitterConfigDao> {
    private final EmitterModule module;
    private final Provider<AnalyticsDatabase> databaseProvider;

    public EmitterConfigDaoFactory(EmitterModule module, Provider<AnalyticsDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public EmitterConfigDao get() {
        return provideEmitterConfigDao(module, databaseProvider.get());
    }

    public static EmitterConfigDaoFactory create(EmitterModule module, Provider<AnalyticsDatabase> databaseProvider) {
        return new EmitterConfigDaoFactory(module, databaseProvider);
    }

    public static EmitterConfigDao provideEmitterConfigDao(EmitterModule module, AnalyticsDatabase database) {
        // Throws NullPointerException when module is null; otherwise the module plays no part in
        // the result.
        module.getClass();
        return database.emitterConfigDao();
    }
}
