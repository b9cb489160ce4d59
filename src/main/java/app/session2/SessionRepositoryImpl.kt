/*
 * Persists sessions and the session configuration through Room DAOs. It builds entities by copying
 * every domain field, and turns rows back into domain values with ViewFinder. Suspend methods wrap
 * each DAO call in runCatching, so a failure becomes a no-op, null or an empty list instead of an
 * exception. Flow methods end quietly on an upstream error through an empty catch. inNonActive
 * groups several calls into one Room transaction.
 */
package app.session2

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.design.viewfinder.ViewFinder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import session2.SessionConfigEntity
import session2.SessionEntity
import sessionmodel.Session
import ru.telvolin.analytics.sdk.session.SessionRepository
import ru.telvolin.analytics.sdk.session.data.dao.SessionConfigurationDao
import ru.telvolin.analytics.sdk.session.data.dao.SessionDao

/**
 * database serves only inNonActive; every other read and write goes through the two DAOs.
 */
class SessionRepositoryImpl(
    private val sessionDao: SessionDao,
    private val sessionConfigDao: SessionConfigurationDao,
    private val database: RoomDatabase
) : SessionRepository {

    /**
     * withTransaction runs the block in one transaction and hands it this repository. An exception
     * escaping the block rolls back and reaches the caller. The other methods catch their own DAO
     * failures, so a failed write inside the block does not by itself roll anything back.
     */
    override suspend fun <T> inNonActive(block: suspend (SessionRepository) -> T): T =
        database.withTransaction { block(this) }

    /**
     * An insert failure is swallowed, so the caller cannot tell whether the row was stored.
     */
    override suspend fun addSession(session: Session){
        runCatching {
            sessionDao.insertSession(
                session.let {
                    // Must stay in step with the copy in updateSession; a Session field left out
                    // here is not stored.
                    SessionEntity(
                        sessionId = it.sessionId,
                        sessionIndex = it.sessionIndex,
                        backgroundTimeStart = it.backgroundTimeStart,
                        backgroundTimeout = it.backgroundTimeout,
                        backgroundCount = it.backgroundCount,
                        isForeground = it.isForeground,
                        sessionCountActionForCurrentSession = it.sessionCountActionForCurrentSession,
                        sessionCountForDevice = it.sessionCountForDevice,
                        eventIndexInSession = it.eventIndexInSession,
                        isActive = it.isActive,
                        sessionActiveTime = it.sessionActiveTime,
                        sessionActiveTimeout = it.sessionActiveTimeout,
                        startTimestamp = it.startTimestamp,
                        lifetime = it.lifetime
                    )
                }
            )
        }
    }

    override suspend fun clearAllSessions(){
        runCatching {
            sessionDao.clearAllSessions()
        }
    }

    /**
     * Null means either no active row or a failed query or conversion.
     */
    override suspend fun getActiveNewestSession(): Session? {
        return runCatching {
            sessionDao.getActiveNewestSession()?.let { ViewFinder.toSession(it) }
        }.getOrNull()
    }

    /**
     * Any failure, including one bad row, yields an empty list rather than a partial one.
     */
    override suspend fun getAllActiveSession(): List<Session> {
        return runCatching {
            sessionDao.getAllActiveSessions().map { ViewFinder.toSession(it) }
        }.getOrDefault(emptyList())
    }

    /**
     * The empty catch ends the flow on a DAO error without emitting, so collectors see completion,
     * not an exception.
     */
    override fun getCountSessions(): Flow<Int> {
        return sessionDao.getCountSessionsFlow()
            .catch {
            }
    }

    override suspend fun getNewestSession(): Session? {
        return runCatching {
            sessionDao.getNewestSession()?.let { ViewFinder.toSession(it) }
        }.getOrNull()
    }

    /**
     * Never emits null despite its type: mapNotNull drops a missing row, so absence produces no
     * emission.
     */
    override fun getSessionById(sessionId: String): Flow<Session?> {
        return sessionDao.getSessionById(sessionId)
            .mapNotNull { entity ->
                entity?.let { ViewFinder.toSession(it) }
            }
            .catch {
            }
    }

    /**
     * Emits only non-null configurations, so a missing row yields nothing and an error ends the
     * flow silently.
     */
    override fun getSessionConfigurationFlow(): Flow<SessionConfiguration> {
        return sessionConfigDao.getSessionConfigurationFlow()
            .mapNotNull { entity ->
                entity?.let { ViewFinder.toSessionConfiguration(it) }
            }
            .catch {
            }
    }

    /**
     * The flow's first value is the row as it stands; a failure reads as no stored configuration.
     */
    override suspend fun getSessionConfiguration(): SessionConfiguration? {
        // first() stops collecting after one value, so this read does not keep observing the
        // table.
        return runCatching {
            sessionConfigDao.getSessionConfigurationFlow().first()?.let { ViewFinder.toSessionConfiguration(it) }
        }.getOrNull()
    }

    /**
     * Each page is converted entity by entity; mapNotNull never filters here, since the mapped
     * list itself is never null.
     */
    override fun getSessionsByOffset(offset: Int, limit: Int): Flow<List<Session>> {
        return sessionDao.getSessionsByOffset(offset, limit)
            .mapNotNull{ list ->
                list.map{ entity ->
                    ViewFinder.toSession(entity)
                }
            }
            .catch {
            }
    }

    override suspend fun removeAllNotActiveSession(){
        runCatching {
            sessionDao.removeAllNotActiveSession()
        }
    }

    override suspend fun updateSession(session: Session){
        runCatching {
            sessionDao.updateSession(
                session.let {
                    SessionEntity(
                        sessionId = it.sessionId,
                        sessionIndex = it.sessionIndex,
                        backgroundTimeStart = it.backgroundTimeStart,
                        backgroundTimeout = it.backgroundTimeout,
                        backgroundCount = it.backgroundCount,
                        isForeground = it.isForeground,
                        sessionCountActionForCurrentSession = it.sessionCountActionForCurrentSession,
                        sessionCountForDevice = it.sessionCountForDevice,
                        eventIndexInSession = it.eventIndexInSession,
                        isActive = it.isActive,
                        sessionActiveTime = it.sessionActiveTime,
                        sessionActiveTimeout = it.sessionActiveTimeout,
                        startTimestamp = it.startTimestamp,
                        lifetime = it.lifetime
                    )
                }
            )
        }
    }

    /**
     * Copies all four fields into the entity; any failure is swallowed.
     */
    override suspend fun updateSessionConfiguration(config: SessionConfiguration) {
        runCatching {
            sessionConfigDao.updateSessionConfiguration(
                config.let { config ->
                    SessionConfigEntity(
                        id = config.id,
                        backgroundTimeout = config.backgroundTimeout,
                        activeTimeout = config.activeTimeout,
                        lifetime = config.lifetime
                    )
                }
            )
        }
    }
}
