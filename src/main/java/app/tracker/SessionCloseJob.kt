package app.tracker

/**
 * Closes all active sessions.
 */
internal suspend fun sessionClose(
    tracker: DefaultTrackerController
) {
    // Closes every session the controller still holds active.
    tracker.sessionController.closeAllActiveSessions()
}
