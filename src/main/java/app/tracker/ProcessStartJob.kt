/*
 * Drains eventProcessor into a kind-2 collector, which enriches and forwards each envelope.
 */
package app.tracker

internal suspend fun processStartJob(tracker: DefaultTrackerController): Nothing {
    tracker.eventProcessor.collect(TrackerRequestCollector(tracker, 2))
}
