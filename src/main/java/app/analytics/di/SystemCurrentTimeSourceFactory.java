/*
 * Supplies the system current-time source through a stateless factory. create() returns the shared
 * instance from SystemCurrentTimeSourceHolder, and get() delegates to TimeSourceModule.INSTANCE,
 * rejecting null.
 */
package app.analytics.di;

import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.core.datetime.TimeSource;

public final class SystemCurrentTimeSourceFactory implements Factory {
    public static SystemCurrentTimeSourceFactory create() {
        return SystemCurrentTimeSourceHolder.INSTANCE;
    }

    public static TimeSource provideSystemCurrentTimeSource() {
        TimeSource timeSource = TimeSourceModule.INSTANCE.provideSystemCurrentTimeSource();
        // A null time source fails here, not inside a consumer that reads the clock.
        dagger.internal.Preconditions.checkNotNullFromProvides(timeSource);
        return timeSource;
    }

    @Override
    public TimeSource get() {
        return provideSystemCurrentTimeSource();
    }
}
