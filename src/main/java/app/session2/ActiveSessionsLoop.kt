/*
 * Reads every active session from the repository, logs their count, and closes each one that
 * isSessionExpired reports as expired.
 */
package app.session2

import ru.telvolin.analytics.sdk.logger.Logger

internal suspend fun SessionControllerImpl.activeSessionsLoop() {
    val sessions = sessionRepository.getAllActiveSession()
    Logger.d("SessionController", "Sessions active count:${sessions.size}, $sessions")
    for (session in sessions) {
        if (isSessionExpired(session)) {
            closeSession(session)
        }
    }
}
