/*
 * Routes a log envelope into eventProcessor, the same path as other events.
 */
package app.tracker

internal suspend fun emitLog(
    tracker: DefaultTrackerController,
    evt: app.analytics.EventEnvelope
) {
    tracker.eventProcessor.emit(evt)
}
