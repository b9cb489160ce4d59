package app.tracker;

import app.design.kotlinintrinsics.b_2;

import android.location.Location;
import android.util.Log;

import java.util.Map;

import ru.telvolin.analytics.sdk.publicapi.event.Event;
import ru.telvolin.analytics.sdk.tracker.TrackerController;

/**
 * Controller that tracks nothing. Every method returns without effect apart from the b_2.m calls
 * on its arguments, and no state is kept.
 */
public final class EmptyTracker implements TrackerController {
    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void track(Event event) {
        b_2.m(event, "event");
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void pause() {
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void resume() {
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final boolean isResumed() {
        // Always false, even after start() or resume(), since both do nothing.
        return false;
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void start() {
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void track(String eventName) {
        b_2.m(eventName, "eventName");
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void track(String eventName, Map<String, String> map) {
        b_2.m(eventName, "eventName");
        b_2.m(map, "map");
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void track(String eventName, z7.d_2... pair) {
        b_2.m(eventName, "eventName");
        b_2.m(pair, "pair");
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void track(String eventName, String key, String value) {
        b_2.m(eventName, "eventName");
        b_2.m(key, "key");
        b_2.m(value, "value");
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void updateTrackerConfig(TrackerConfiguration config) {
        b_2.m(config, "config");
    }

    /**
     * Location updates are dropped; nothing is stored.
     */
    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void setLocation(Location location) {
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void setLocation(Double latitude, Double longitude) {
    }

    @Override // ru.telvolin.analytics.sdk.tracker.TrackerController
    public final void sendAuthenticationEvent(String ssoState, String auth) {
        // Unlike every other String argument here, auth is not passed to b_2.m.
        b_2.m(ssoState, "ssoState");
    }

    /**
     * Each instance logs once at debug level when created.
     */
    public EmptyTracker() {
        Log.d("EmptyTracker", "Tracker init, empty controller");
    }
}
