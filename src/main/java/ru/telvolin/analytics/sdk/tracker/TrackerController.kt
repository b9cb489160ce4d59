package ru.telvolin.analytics.sdk.tracker

import android.location.Location
import ru.telvolin.analytics.sdk.publicapi.event.Event
import app.tracker.TrackerConfiguration

/**
 * Provides an interface for tracker manipulation and access.
 */
interface TrackerController {

    /**
     * Pause tracker.
     */
    fun pause()

    /**
     * Resume tracker.
     */
    fun resume()

    /**
     * Send authentication event.
     */
    fun sendAuthenticationEvent(userId: String, token: String?)

    /**
     * Setup location.
     */
    fun setLocation(latitude: Double?, longitude: Double?)

    /**
     * Setup location.
     */
    fun setLocation(location: Location)

    /**
     * Start tracker.
     */
    fun start()

    /**
     * Send event.
     */
    fun track(event: Event)

    /**
     * Send event.
     */
    fun track(eventName: String, params: Map<String, String>)

    /**
     * Send event.
     */
    fun track(eventName: String)

    /**
     * Send event.
     */
    fun track(eventName: String, firstParam: String, secondParam: String)

    /**
     * Send event.
     */
    fun track(eventName: String, vararg pair: Pair<String, String>)

    /**
     * Returns the status of tracker.
     */
    fun isResumed(): Boolean

    /**
     * Update tracker configuration.
     */
    fun updateTrackerConfig(config: TrackerConfiguration)
}
