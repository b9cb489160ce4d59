/*
 * Builds the Room database that stores the analytics SDK's local data and hands it out through a
 * Dagger factory. The constructor and create() only store the module and the config and context
 * providers. get() takes a config and a context from them and passes both to the static
 * provideAnalyticsDatabase, which names the file after the config's flow id and configures the
 * builder. The factory keeps no instance, so every get() builds a new database object unless
 * something above it caches the result.
 */
package app.analytics.di;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.room.MultiInstanceInvalidationService;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig;

public final class AnalyticsDatabaseFactory implements Factory {
    private final DatabaseModule module;
    private final Provider<MtsAnalyticsConfig> configProvider;
    private final Provider<Context> contextProvider;

    public AnalyticsDatabaseFactory(
            DatabaseModule module,
            Provider<MtsAnalyticsConfig> configProvider,
            Provider<Context> contextProvider
    ) {
        this.module = module;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    public static AnalyticsDatabaseFactory create(
            DatabaseModule module,
            Provider<MtsAnalyticsConfig> configProvider,
            Provider<Context> contextProvider
    ) {
        return new AnalyticsDatabaseFactory(module, configProvider, contextProvider);
    }

    public static AnalyticsDatabase provideAnalyticsDatabase(
            DatabaseModule module,
            MtsAnalyticsConfig config,
            Context context
    ) {
        // getClass() only dereferences the module, so a null module fails at once even though
        // nothing else uses it.
        module.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, "config");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // There is one file per flow id: a flow id of "abc" gives "abc.analytics.db", so configs
        // with different flow ids never share tables.
        String databaseName = config.getFlowId() + ".analytics.db";
        Log.d("ACME_METRICS", "DatabaseFilename " + databaseName);
        androidx.room.RoomDatabase.Builder<AnalyticsDatabase> builder = androidx.room.Room.databaseBuilder(context, AnalyticsDatabase.class, databaseName);
        // If the stored schema version has no migration path, Room drops and recreates the tables,
        // so stored rows are lost instead of the build failing.
        builder.fallbackToDestructiveMigration();
        // Multi-instance invalidation is only available for a named database
        builder.enableMultiInstanceInvalidation();
        return (AnalyticsDatabase) builder.build();
    }

    @Override
    public AnalyticsDatabase get() {
        return provideAnalyticsDatabase(
                module,
                configProvider.get(),
                contextProvider.get()
        );
    }
}
