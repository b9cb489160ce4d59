/*
 * Turns the SDK's public provider calls into calls on the tracker, session and emitter
 * controllers. The class keeps no state of its own beyond the controllers it was given.
 * updateConfig splits one MtsAnalyticsConfig into four configuration objects and then starts the
 * tracker. Tracking, location and web-session calls pass straight through with their arguments
 * unchanged.
 */
package app.providers

import android.location.Location
import app.session2.SessionConfiguration
import app.tracker.TrackerConfiguration
import emitterconfig.EmitterConfig
import networkconfig.NetworkConfiguration
import ru.telvolin.analytics.sdk.emitter.controller.EmitterEventController
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.providers.MtsAnalyticsProvider
import ru.telvolin.analytics.sdk.session.SessionController
import ru.telvolin.analytics.sdk.tracker.TrackerController

/** The SDK's public face: hands every call to the tracker and session controllers. */
open class ReleaseMtsAnalyticsProvider(
    private val config: MtsAnalyticsConfig,
    private val trackerController: TrackerController,
    private val sessionController: SessionController,
    private val emitterEventController: EmitterEventController
) : MtsAnalyticsProvider {

    /**
     * The order is fixed: tracker, session, emitter and network settings are all applied before
     * start() runs, so the tracker starts with every controller already holding the new values.
     */
    override fun updateConfig(config: MtsAnalyticsConfig) {
        // mask 8: the default stack-trace length
        trackerController.updateTrackerConfig(
            TrackerConfiguration(config.logLevel, config.loggerDelegate, config.crashReportingEnabled, 8)
        )
        // mask 8: the default session lifetime
        sessionController.updateSessionConfig(
            SessionConfiguration(config.backgroundTimeout, config.activeTimeout, 0, 8)
        )
        // Only three emitter fields are set by name, and all others keep EmitterConfig's defaults;
        // note that the SDK's eventStorageLimit becomes commonBatchSize here.
        emitterEventController.updateEmitterConfiguration(
            EmitterConfig(
                idleTimeout = config.idleTimeout,
                sendRetryTimeout = config.sendRetryTimeout,
                commonBatchSize = config.eventStorageLimit
            )
        )
        // mask 506: defaults for everything but the flow id and the traffic switch
        emitterEventController.updateNetworkConfiguration(
            NetworkConfiguration(config.flowId, 506, config.networkTrafficEnabled)
        )
        // start() runs on every updateConfig call, not only on the first one.
        trackerController.start()
    }

    /**
     * A null clientId is sent as an empty string, so the tracker never receives null for it.
     */
    override fun sendAuthenticationEvent(userId: String, clientId: String?) =
        trackerController.sendAuthenticationEvent(userId, clientId.orEmpty())

    override fun track(eventName: String, data: Map<String, String>) = trackerController.track(eventName, data)

    override fun track(eventName: String, eventCategory: String, eventAction: String) =
        trackerController.track(eventName, eventCategory, eventAction)

    override fun track(event: Event) = trackerController.track(event)

    override fun track(eventName: String, vararg pair: Pair<String, String>) = trackerController.track(eventName, *pair)

    override fun track(eventName: String) = trackerController.track(eventName)

    override fun setLocation(latitude: Double?, longitude: Double?) = trackerController.setLocation(latitude, longitude)

    override fun setLocation(location: Location) = trackerController.setLocation(location)

    override fun getWebSessionQueryItemBlocking(url: String): String =
        sessionController.getWebSessionQueryItemBlocking(url)

    override suspend fun getWebSessionQueryItemAsync(url: String): String =
        sessionController.getWebSessionQueryItemAsync(url)
}
