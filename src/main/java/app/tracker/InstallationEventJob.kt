/*
 * Builds the installation event with buildInstallEvent and logs it. It then emits the event into
 * eventProcessor, so it goes through the same processing as other events.
 */
package app.tracker

import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Try to send installation event.
 */
internal suspend fun installationEvent(
    tracker: DefaultTrackerController
) {
    val installationEvent = buildInstallEvent(tracker)
    Logger.d("TrackerController", "Tracker installationEvent:$installationEvent")
    tracker.eventProcessor.emit(installationEvent)
}
