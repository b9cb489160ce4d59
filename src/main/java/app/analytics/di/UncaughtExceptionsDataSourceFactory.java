/*
 * Supplies the uncaught-exceptions data source by delegating to CrashesDataSourceModule with an
 * Android context and a time source. get() resolves both providers and passes them to the static
 * providesCrashesDataSource, which calls the module method of the same name and rejects a null
 * result. The provider carries no qualifier here, so which clock timeSourceProvider delivers is
 * set by whoever creates the factory.
 */
package app.analytics.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.core.datetime.TimeSource;
import ru.telvolin.analytics.sdk.crashes.uncaughtexceptions.UncaughtExceptionsDataSource;

public final class UncaughtExceptionsDataSourceFactory implements Factory {
    private final CrashesDataSourceModule module;
    private final Provider<Context> contextProvider;
    private final Provider<TimeSource> timeSourceProvider;

    public UncaughtExceptionsDataSourceFactory(
            CrashesDataSourceModule module,
            Provider<Context> contextProvider,
            Provider<TimeSource> timeSourceProvider
    ) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.timeSourceProvider = timeSourceProvider;
    }

    public static UncaughtExceptionsDataSourceFactory create(
            CrashesDataSourceModule module,
            Provider<Context> contextProvider,
            Provider<TimeSource> timeSourceProvider
    ) {
        return new UncaughtExceptionsDataSourceFactory(
                module,
                contextProvider,
                timeSourceProvider
        );
    }

    public static UncaughtExceptionsDataSource providesCrashesDataSource(
            CrashesDataSourceModule module,
            Context context,
            TimeSource timeSource
    ) {
        // This method checks neither context nor timeSource. The call itself dereferences the
        // module, so a null module fails here.
        UncaughtExceptionsDataSource dataSource = module.providesCrashesDataSource(
                context,
                timeSource
        );
        // Rejecting null here means the crash repository built from this source never receives
        // null from it.
        dagger.internal.Preconditions.checkNotNullFromProvides(dataSource);
        return dataSource;
    }

    @Override
    public UncaughtExceptionsDataSource get() {
        return providesCrashesDataSource(
                module,
                contextProvider.get(),
                timeSourceProvider.get()
        );
    }
}
