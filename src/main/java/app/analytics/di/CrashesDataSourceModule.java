/*
 * Creates the two crash-related data sources, each from a Context and the TimeSource qualified
 * with @CurrentTime, so both get the current-time binding rather than the @ElapsedTime one. Each
 * method builds a new object per call, and @Singleton marks the binding for single-instance
 * scoping by the component.
 */
package app.analytics.di;

import android.content.Context;

import javax.inject.Singleton;

import app.crash.DefaultUncaughtExceptionsDataSource;
import app.crashes.FileCrashesDataSource;
import ru.telvolin.analytics.sdk.core.datetime.TimeSource;
import ru.telvolin.analytics.sdk.crashes.files.CachedCrashesDataSource;
import ru.telvolin.analytics.sdk.crashes.uncaughtexceptions.UncaughtExceptionsDataSource;
import ru.telvolin.analytics.sdk.di.CurrentTime;

public final class CrashesDataSourceModule {

    @Singleton
    public final UncaughtExceptionsDataSource providesCrashesDataSource(
            Context context,
            @CurrentTime TimeSource timeSource)
    {
        return new DefaultUncaughtExceptionsDataSource(context, timeSource);
    }

    @Singleton
    public final CachedCrashesDataSource provideCachedCrashesDataSource(
            Context context,
            @CurrentTime TimeSource timeSource)
    {
        return new FileCrashesDataSource(context, timeSource);
    }
}
