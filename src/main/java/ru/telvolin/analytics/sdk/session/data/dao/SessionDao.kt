/*
 * Declares the persistence operations for session entities. Suspend calls insert, update, delete,
 * count and fetch single or active sessions. Flow-returning calls let callers observe a page of
 * sessions given by offset and limit, one session by ID, the session count and the newest active
 * session.
 */
package ru.telvolin.analytics.sdk.session.data.dao

import kotlinx.coroutines.flow.Flow
import session2.SessionEntity

/**
 * Dao for Table with sessions.
 */
interface SessionDao {

    suspend fun insertSession(sessionEntity: SessionEntity)

    suspend fun updateSession(session: SessionEntity)

    fun getSessionsByOffset(offset: Int, limit: Int): Flow<List<SessionEntity>>

    suspend fun getNewestSession(): SessionEntity?

    suspend fun getActiveNewestSession(): SessionEntity?

    suspend fun removeSessionBySessionId(sessionId: String)

    suspend fun removeAllNotActiveSession()

    suspend fun clearAllSessions()

    suspend fun getCountSessions(): Int

    fun getSessionById(sessionId: String): Flow<SessionEntity?>

    fun getCountSessionsFlow(): Flow<Int>

    fun getNewestActiveSessionFlow(): Flow<SessionEntity?>

    suspend fun getAllActiveSessions(): List<SessionEntity>
}
