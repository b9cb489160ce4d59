/*
 * Refreshes by delegating entirely to checkInstallation for the given tracker.
 */
package app.tracker

internal suspend fun sessionRefresh(
    tracker: DefaultTrackerController
) {
    checkInstallation(tracker)
}
