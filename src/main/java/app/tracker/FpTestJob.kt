/*
 * Suspends while collecting, passing each fpTestRequests value to a kind-1 collector.
 */
package app.tracker

internal suspend fun fpTestJob(tracker: DefaultTrackerController): Nothing {
    tracker.sessionController.fpTestRequests.collect(TrackerRequestCollector(tracker, 1))
}
