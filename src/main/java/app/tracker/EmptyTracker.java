/*
 * A TrackerController that records and sends nothing: every track, lifecycle, location and
 * authentication call returns at once. Where Kotlin non-null contracts apply, arguments are still
 * checked with Intrinsics.checkNotNullParameter, so passing null there throws a
 * NullPointerException. It can fill the controller slot wherever tracking should have no effect.
 */
package app.tracker;

import kotlin.jvm.internal.Intrinsics;

import android.location.Location;
import android.util.Log;

import java.util.Map;

import ru.telvolin.analytics.sdk.publicapi.event.Event;
import ru.telvolin.analytics.sdk.tracker.TrackerController;

public final class EmptyTracker implements TrackerController {
    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void track(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void pause() {
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void resume() {
    }

    /**
     * Always reports not resumed, even after resume() or start().
     */
    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final boolean isResumed() {
        return false;
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void start() {
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void track(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void track(String eventName, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(map, "map");
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void track(String eventName, kotlin.Pair<String, String>... pair) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(pair, "pair");
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void track(String eventName, String key, String value) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void updateTrackerConfig(TrackerConfiguration config) {
        Intrinsics.checkNotNullParameter(config, "config");
    }

    /**
     * Neither setLocation overload checks for null, so a null location or null coordinates are
     * accepted.
     */
    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void setLocation(Location location) {
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void setLocation(Double latitude, Double longitude) {
    }

    /**
     * Only ssoState is null-checked; auth may be null.
     */
    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void sendAuthenticationEvent(String ssoState, String auth) {
        Intrinsics.checkNotNullParameter(ssoState, "ssoState");
    }

    /**
     * Logs one debug line for each instance created.
     */
    public EmptyTracker() {
        Log.d("EmptyTracker", "Tracker init, empty controller");
    }
}
