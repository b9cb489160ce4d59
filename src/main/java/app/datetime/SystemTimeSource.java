package app.datetime;

import android.os.SystemClock;

import ru.telvolin.analytics.sdk.core.datetime.TimeSource;

/** Kind 1 reads the wall clock, kind 0 the time since boot (TimeSourceModule). */
public final class SystemTimeSource implements TimeSource {
    private final int kind;

    public SystemTimeSource(int kind) {
        this.kind = kind;
    }

    @Override
    public long now() {
        return kind == 1 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}
