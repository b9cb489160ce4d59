/*
 * Supplies the system elapsed-time source through a stateless factory. create() returns the shared
 * instance from SystemElapsedTimeSourceHolder, and get() delegates to TimeSourceModule.INSTANCE,
 * rejecting null.
 */
package app.analytics.di;

import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.core.datetime.TimeSource;

public final class SystemElapsedTimeSourceFactory implements Factory {
    public static SystemElapsedTimeSourceFactory create() {
        return SystemElapsedTimeSourceHolder.INSTANCE;
    }

    public static TimeSource provideSystemElapsedTimeSource() {
        TimeSource timeSource = TimeSourceModule.INSTANCE.provideSystemElapsedTimeSource();
        // A null time source fails here, not inside a consumer that reads the clock.
        dagger.internal.Preconditions.checkNotNullFromProvides(timeSource);
        return timeSource;
    }

    @Override
    public TimeSource get() {
        return provideSystemElapsedTimeSource();
    }
}
