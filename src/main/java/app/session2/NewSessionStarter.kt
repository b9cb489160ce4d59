package app.session2

import app.storage.ActivityContentView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import sessionmodel.Session
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Starts a new session, saves it and publishes its id
 *
 * @see SessionConfiguration
 */
internal suspend fun SessionControllerImpl.startNewSession(scope: CoroutineScope): Session {
    Logger.d("SessionController", "Session start new")
    // The newest stored session is read before non-active sessions are removed, so its number
    // still counts. With none stored the new number is 1; after number 4 it is 5.
    val sessionDeferred = scope.async {
        return@async sessionRepository.getNewestSession()
    }
    val number = 1L + (sessionDeferred.await()?.number ?: 0L)
    // The config is read and the session added in one transaction, so updateSessionConfig either
    // stores its config before the read or finds the added session and adjusts it.
    val currentSession = sessionRepository.inNonActive {
        // the stored config: the in-memory one may not have loaded yet
        val config = sessionRepository.getSessionConfiguration() ?: config
        val currentSession = Session(
            id = ActivityContentView.newId(),
            backgroundTimeout = config.backgroundTimeout,
            number = number,
            isForeground = isForeground.get(),
            isActive = true,
            activeTimeout = config.activeTimeout,
            lastActivityTime = elapsedTimeSource.now(),
            timeStart = elapsedTimeSource.now(),
            lifetime = config.lifetime,
        )

        sessionRepository.removeAllNotActiveSession()

        sessionRepository.addSession(currentSession)
        currentSession
    }
    val updatedSessionId = sessionRepository.getActiveNewestSession()

    // If the lookup fails, the session is still returned, but without the stored index and without
    // its id being published.
    if (updatedSessionId != null) {
        // the stored session's index replaces the local one
        currentSession.index = updatedSessionId.index
        fpTestRequestsFlow.emit(currentSession.id)
        Logger.d("SessionController", "Session new started index:${currentSession.index}, id:${currentSession.id}")
    } else {
        Logger.e("SessionController", "Failed to save new session id:${currentSession.id}")
    }
    return currentSession
}
