/*
 * Adapts a DAO of stored CommonEvent rows to the EmitterEvent repository interface, converting in
 * both directions with the private mappers at the end. Suspend reads wrap the DAO call in
 * runCatching and fall back to an empty list, null or zero. Flow reads recover with catch. Status
 * and attempt changes are read-modify-write: the code copies the event and passes it to update,
 * which maps it back to a CommonEvent. Write methods discard any failure without logging.
 */
package app.errors

import app.design.kotlinintrinsics.EmitterEvent
import storage.CommonEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import ru.telvolin.analytics.sdk.emitter.dao.CommonEventDao
import ru.telvolin.analytics.sdk.emitter.repositories.CommonEventsRepository
import ru.telvolin.analytics.sdk.logger.Logger

class CommonEventsRepositoryImpl(
    val dao: CommonEventDao,
) : CommonEventsRepository {

    /**
     * Mapping runs inside runCatching, so a failure on any single row makes the whole call return
     * an empty list rather than a partial one.
     */
    override suspend fun getAllEvents(): List<EmitterEvent> = runCatching {
        dao.getAllEvents().mapToEmitterEvent()
    }.onFailure {
        Logger.e("EVENTS_CACHE", "Parse error", it)
    }.getOrElse { emptyList() }

    /**
     * A null list from the DAO is dropped by mapNotNull instead of becoming an empty list.
     */
    override fun getAllEventsFlow(): Flow<List<EmitterEvent>> =
        dao.getAllEventsFlow()
            .mapNotNull { event -> event?.map { it.mapToEmitterEvent() } }
            .catch { e ->
                Logger.e("EVENTS_CACHE", "Parse error", e)
                // After an upstream failure, catch emits one empty list and then the flow
                // completes, so later database changes are not observed.
                emit(emptyList<EmitterEvent>())
            }

    override suspend fun getEventById(eventToSaveId: Long): EmitterEvent? =
        runCatching { dao.getEventById(eventToSaveId)?.mapToEmitterEvent() }
            .onFailure { Logger.e("EVENTS_CACHE", "Parse error", it) }
            .getOrNull()

    /**
     * Nothing is emitted while the row is missing, because null is dropped. On failure, catch
     * emits nothing and the flow simply ends.
     */
    override fun getEventByIdFlow(eventToSaveId: Long): Flow<EmitterEvent> =
        dao.getEventByIdFlow(eventToSaveId)
            .mapNotNull { it?.mapToEmitterEvent() }
            .catch { e ->
                Logger.e("EVENTS_CACHE", "Parse error", e)
            }

    override fun getEventsByOffsetFlow(limit: Int, offset: Int): Flow<List<EmitterEvent>> =
        dao.getEventsByOffsetFlow(limit, offset)
            .mapNotNull { event -> event?.map { it.mapToEmitterEvent() } }
            .catch { e ->
                Logger.e("EVENTS_CACHE", "Parse error", e)
                emit(emptyList<EmitterEvent>())
            }

    override suspend fun getCount() =
        runCatching { dao.getCount() }
            .onFailure { Logger.e("EVENTS_CACHE", "Can't count events", it) }
            .getOrElse { 0 }

    override fun getEventsCountFlow() =
        dao.getCountFlow()
            .catch { e ->
                Logger.e("EVENTS_CACHE", "Parse error", e)
            }

    /**
     * Unlike the other counters, a failure here returns 0 without logging.
     */
    override suspend fun getNotSendEventsCount(): Int =
        runCatching { dao.getNotSentEventsCount() }
            .getOrElse { 0 }

    override fun getNotSendEventsCountFlow(): Flow<Int> =
        dao.getNotSentEventsCountFlow()
            .catch { e ->
                Logger.e("EVENTS_CACHE", "Parse error", e)
            }

    override suspend fun getNotSentEventsPageLimit(limit: Int): List<EmitterEvent> = runCatching {
        dao.getNotSentEventsPageLimit(limit).mapToEmitterEvent()
    }.onFailure {
        Logger.e("EVENTS_CACHE", "Parse error", it)
    }.getOrElse { emptyList() }

    override fun getNotSentEventsPageLimitFlow(limit: Int): Flow<List<EmitterEvent>> =
        dao.getNotSentEventsPageLimitFlow(limit)
            .mapNotNull { event -> event?.map { it.mapToEmitterEvent() } }
            .catch { e ->
                Logger.e("EVENTS_CACHE", "Parse error", e)
                emit(emptyList<EmitterEvent>())
            }

    override suspend fun removeEventById(eventId: Long) {
        runCatching {
            dao.removeEventById(eventId)
        }
    }

    /**
     * The mapping is inside runCatching, so a mapping failure is swallowed just like an insert
     * failure. The eventsLimit value is forwarded to the DAO unchanged.
     */
    override suspend fun addEvent(event: EmitterEvent, eventsLimit: Int) {
        runCatching {
            val commonEvent = event.mapToCommonEvent()
            dao.insertEventWithLimit(commonEvent, eventsLimit)
        }
    }

    override suspend fun clearAllEvents() {
        runCatching { dao.clearAllEvents() }
    }

    /**
     * Returns the copied event even when update failed, because update swallows the error.
     */
    override suspend fun setStatusSentForEvent(event: EmitterEvent, isSending: Boolean) =
        event.copy(isSending = isSending).also { update(it) }

    /**
     * Events are updated one by one in list order, and the copies are returned in the same order.
     */
    override suspend fun setStatusSentForEvents(events: List<EmitterEvent>, isSending: Boolean) =
        events.map { setStatusSentForEvent(it, isSending) }

    override suspend fun update(event: EmitterEvent) {
        runCatching { dao.update(event.mapToCommonEvent()) }
    }

    override suspend fun resetStatusSending() {
        runCatching { dao.resetSendingStatus() }
    }

    /**
     * For example, a stored event with attemptNumber 2 is rewritten with 3 and isSending false.
     * The log line runs only when getEventById returns null, whether the event is missing or the
     * read failed.
     */
    override suspend fun updateEventAttemptNumber(eventId: Long) {
        getEventById(eventId)?.let { event ->
            event.copy(
                attemptNumber = event.attemptNumber + 1,
                isSending = false
            )
        }?.let { update(it) }
            ?: Logger.d("EVENTS_CACHE", "Event with id:$eventId not found")
    }

    private fun List<CommonEvent>.mapToEmitterEvent() = map { emitterEvent ->
        emitterEvent.mapToEmitterEvent()
    }

    private fun CommonEvent.mapToEmitterEvent() =
        EmitterEvent(
            event = event,
            eventId = eventId,
            attemptNumber = attemptNumber,
            isSending = isSending
        )

    /**
     * The EmitterEvent's eventId goes into CommonEvent's id field, the reverse of the mapping
     * above.
     */
    private fun EmitterEvent.mapToCommonEvent() =
        CommonEvent(
            event = event,
            id = eventId,
            attemptNumber = attemptNumber,
            isSending = isSending
        )
}
