package ru.telvolin.analytics.sdk.session

import kotlinx.coroutines.flow.Flow

import app.session2.SessionConfiguration

import sessionmodel.Session

/**
 * Репозиторий для сделок с БД.
 */
interface SessionRepository {

    /**
     * @param sessionId - ID сессии, которую нужно получить.
     */
    fun getSessionById(sessionId: String): Flow<Session?>

    /**
     * @param session - сессия, которую нужно добавить в БД.
     */
    suspend fun addSession(session: Session)

    /**
     * @param session - сессия, которую нужно обновить в БД.
     */
    suspend fun updateSession(session: Session)
    suspend fun clearAllSessions()
    fun getSessionConfigurationFlow(): Flow<SessionConfiguration>
    /**
     * The stored configuration once, or null while none is stored.
     */
    suspend fun getSessionConfiguration(): SessionConfiguration?
    /**
     * Runs block in one database transaction, so a session it reads is not closed or changed
     * by another writer before block writes it back.
     */
    suspend fun <T> inNonActive(block: suspend (SessionRepository) -> T): T
    suspend fun updateSessionConfiguration(newConfig: SessionConfiguration)
    /**
     * These return null when no session matches. getActiveNewestSession considers active sessions
     * only, and getNewestSession considers all of them.
     */
    suspend fun getNewestSession(): Session?
    suspend fun getAllActiveSession(): List<Session>
    suspend fun removeAllNotActiveSession()
    suspend fun getActiveNewestSession(): Session?
    fun getCountSessions(): Flow<Int>
    /**
     * Paged read: offset skips that many sessions and limit caps the size. For example, offset 20
     * with limit 10 yields at most ten sessions.
     */
    fun getSessionsByOffset(offset: Int, limit: Int): Flow<List<Session>>
}
