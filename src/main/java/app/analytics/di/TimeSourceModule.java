/*
 * Provides the two clock bindings, both of type TimeSource and told apart only by the @CurrentTime
 * and @ElapsedTime qualifiers. INSTANCE gives callers one shared module object to reuse.
 */
package app.analytics.di;

import javax.inject.Singleton;

import app.datetime.SystemTimeSource;
import ru.telvolin.analytics.sdk.core.datetime.TimeSource;
import ru.telvolin.analytics.sdk.di.CurrentTime;
import ru.telvolin.analytics.sdk.di.ElapsedTime;

public final class TimeSourceModule {
    public static final TimeSourceModule INSTANCE = new TimeSourceModule();

    @Singleton
    @CurrentTime
    public final TimeSource provideSystemCurrentTimeSource() {
        return new SystemTimeSource(1);
    }

    @Singleton
    @ElapsedTime
    public final TimeSource provideSystemElapsedTimeSource() {
        return new SystemTimeSource(0);
    }
}
