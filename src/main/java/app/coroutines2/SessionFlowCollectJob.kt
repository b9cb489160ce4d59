package app.coroutines2

import network.NetworkConfigCollector
import x8.k_2

/**
 * collectNewestActiveSessions suspends for as long as collection of the repository's session flow
 * runs.
 */
class SessionFlowCollectJob(private val sessions: CrashesRepositoryImpl) {

    // Wraps the newest active session flow and collects it into the repository's collector.
    suspend fun collectNewestActiveSessions() =
        k_2(sessions.sessionDao.newestActiveSessionFlow, CrashSessionErrorLogger(null))
            .collect(NetworkConfigCollector(sessions, 1))

}
