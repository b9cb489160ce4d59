/*
 * Stores error events through a DAO and converts between stored ErrorEvent rows and the
 * EmitterEvent model in both directions. Each suspend method wraps its DAO work in runCatching, so
 * failures are swallowed. Writes then do nothing, and reads fall back to 0, null or an empty list,
 * some with a log line. The flow getters map rows the same way and end quietly on error through an
 * empty catch. Adding an event can also delete a cached crash file whose name travels inside the
 * event's content.
 */
package app.errors

import app.design.kotlinintrinsics.EmitterEvent
import ru.telvolin.analytics.sdk.emitter.model.ErrorEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapNotNull
import ru.telvolin.analytics.sdk.crashes.files.CachedCrashesDataSource
import ru.telvolin.analytics.sdk.emitter.dao.ErrorEventDao
import ru.telvolin.analytics.sdk.emitter.repositories.ErrorEventsRepository
import ru.telvolin.analytics.sdk.logger.Logger

internal class ErrorEventsRepositoryImpl(
    private val errorEventDao: ErrorEventDao,
    private val cachedCrashesSource: CachedCrashesDataSource
) : ErrorEventsRepository {
    override suspend fun addEvent(emitterEvent: EmitterEvent, limit: Int) {
        runCatching {
            // The crash file name rides in the event payload under this key. It is removed before
            // insertion so it is not saved with the row, and it is kept only to clean the file
            // afterwards.
            val crashesFilename: String? = emitterEvent.event.mmEvent.contentObject["ma_cr_fn"] as? String
            if (crashesFilename != null) {
                emitterEvent.event.mmEvent.contentObject.remove("ma_cr_fn")
            }
            // The DAO gets the limit along with the row. A negative returned count skips the file
            // cleanup, so the cached crash file is kept.
            val count = errorEventDao.insertWithLimit(
                ErrorEvent(emitterEvent.event, emitterEvent.eventId, emitterEvent.attemptNumber, emitterEvent.isSending),
                limit
            )
            if (count >= 0) {
                if (!crashesFilename.isNullOrEmpty()) {
                    // Если прошли отсечку для записи соответствующего ивента, то чистим уже записанный файл
                    cachedCrashesSource.clean(crashesFilename)
                }
            }
        }
    }

    override suspend fun clearAllErrors() {
        runCatching { errorEventDao.clearAllErrors() }
    }

    /**
     * A failed count is logged and reported as 0, which callers cannot tell apart from an empty
     * table.
     */
    override suspend fun getCount(): Int =
        runCatching { errorEventDao.getCount() }
            .getOrElse {
                Logger.e(tag = TAG, msg = "Can't count errors", it)
                0
            }

    override suspend fun getEventById(id: Long): EmitterEvent? =
        runCatching {
            errorEventDao.getById(id)
                ?.run { EmitterEvent(event, eventId, attemptNumber, isSending) }
        }
            .getOrElse {
                Logger.e(tag = TAG, msg = TAG_PARSE_ERROR, it)
                null
            }

    override suspend fun getNotSentEvents(): List<EmitterEvent> =
        runCatching {
            errorEventDao.getNotSent().map { event ->
                EmitterEvent(
                    event = event.event,
                    eventId = event.eventId,
                    attemptNumber = event.attemptNumber,
                    isSending = event.isSending
                )
            }
        }
            .getOrElse {
                Logger.e(tag = TAG, msg = TAG_PARSE_ERROR, it)
                emptyList()
            }

    override suspend fun removeEventById(id: Long) {
        runCatching { errorEventDao.removeById(id = id) }
    }

    override suspend fun resetStatusSending() {
        runCatching { errorEventDao.resetSendingStatus() }
    }

    override suspend fun update(emitterEvent: EmitterEvent) {
        runCatching {
            errorEventDao.update(
                ErrorEvent(emitterEvent.event, emitterEvent.eventId, emitterEvent.attemptNumber, emitterEvent.isSending)
            )
        }
    }

    override suspend fun updateEventAttemptNumber(id: Long) {
        getEventById(id)
            ?.let {
                // A retry adds one to the counter and clears isSending. For example, attempt 2
                // with isSending true is saved as attempt 3 with isSending false.
                update(it.copy(attemptNumber = it.attemptNumber + 1, isSending = false))
            }
            ?: Logger.d(tag = TAG, msg = "Event with id:$id not found")
    }

    override suspend fun updateSendingStatusForEvent(emitterEvent: EmitterEvent, isSending: Boolean): EmitterEvent {
        // The copy is returned even if saving it failed, since update swallows errors.
        return emitterEvent
            .copy(isSending = isSending)
            .also { update(it) }
    }

    override suspend fun updateSendingStatusForEvents(events: List<EmitterEvent>, isSending: Boolean): List<EmitterEvent> =
        events.map { updateSendingStatusForEvent(it, isSending) }

    /**
     * The list mapper never returns null, so mapNotNull passes every emission here. The empty
     * catch ends the flow silently on a DAO error.
     */
    override fun getAllEventsFlow(): Flow<List<EmitterEvent>> = errorEventDao.getAllFlow().mapNotNull {
        it.MapEventFromDB()
    }
        .catch { }

    /**
     * A missing row maps to null and mapNotNull drops it, so for an absent id this flow emits
     * nothing rather than null.
     */
    override fun getEventByIdFlow(errorId: Long): Flow<EmitterEvent?> = errorEventDao.getByIdFlow(id = errorId)
        .mapNotNull { it.MapEventFromDB() }
        .catch { }

    override fun getEventsByOffsetFlow(offset: Int, limit: Int): Flow<List<EmitterEvent>> =
        errorEventDao.getByOffsetFlow(offset, limit).mapNotNull {
            it.MapEventFromDB()
        }
            .catch { }

    override fun getEventsCountFlow(): Flow<Int> = errorEventDao.getCountFlow()
        .catch { }

    override fun getNotSendEventsCountFlow(): Flow<Int> = errorEventDao.getNotSentCountFlow()
        .catch { }

    private fun List<ErrorEvent>.MapEventFromDB() = mapNotNull { it.MapEventFromDB() }

    private fun ErrorEvent?.MapEventFromDB() =
        this?.let { EmitterEvent(it.event, it.eventId, it.attemptNumber, it.isSending) }

    companion object {
        private const val TAG = "ERRORS_CACHE"
        private const val TAG_PARSE_ERROR = "Parse error"
    }
}
