package app.coroutines2

import kotlinx.coroutines.flow.catch
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * collectNewestActiveSessions suspends for as long as collection of the repository's session flow
 * runs.
 */
class SessionFlowCollectJob(private val sessions: CrashesRepositoryImpl) {

    // Wraps the newest active session flow and collects it into the repository's collector.
    suspend fun collectNewestActiveSessions() =
        sessions.sessionDao.getNewestActiveSessionFlow().catch { Logger.error("CrashesRepository", "Crashes get session error", it) }
            .collect { sessions.uncaughtExceptionsSource.onSessionUpdate(it) }

}
