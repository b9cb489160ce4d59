/*
 * Suspends while collecting, handing each cross-link request to a kind-0 collector.
 */
package app.tracker

internal suspend fun crossLinkJob(tracker: DefaultTrackerController): Nothing {
    tracker.sessionController.crossLinkRequests.collect(TrackerRequestCollector(tracker, 0))
}
