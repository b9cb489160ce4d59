package app.coroutines2

import network.NetworkConfigCollector
import kotlinx.coroutines.flow.catch

/**
 * collectNewestActiveSessions suspends for as long as collection of the repository's session flow
 * runs.
 */
class SessionFlowCollectJob(private val sessions: CrashesRepositoryImpl) {

    // Wraps the newest active session flow and collects it into the repository's collector.
    suspend fun collectNewestActiveSessions() =
        sessions.sessionDao.newestActiveSessionFlow.catch(CrashSessionErrorLogger(null))
            .collect(NetworkConfigCollector(sessions, 1))

}
