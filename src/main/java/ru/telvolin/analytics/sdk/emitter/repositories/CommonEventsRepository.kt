/*
 * Declares the storage contract for common emitter events. Most reads come in two forms: a Flow
 * that callers collect to follow changes, and a suspend call that returns one snapshot. The writes
 * add an event with a limit, remove one, clear all, update, mark or reset sending status, and bump
 * an attempt number.
 */
package ru.telvolin.analytics.sdk.emitter.repositories

import app.design.kotlinintrinsics.EmitterEvent
import kotlinx.coroutines.flow.Flow

interface CommonEventsRepository {
    fun getNotSendEventsCountFlow(): Flow<Int>

    fun getEventsCountFlow(): Flow<Int>

    fun getAllEventsFlow(): Flow<List<EmitterEvent>>

    fun getNotSentEventsPageLimitFlow(limit: Int): Flow<List<EmitterEvent>>

    /**
     * Offset paging exists only as a Flow; unlike the other reads, it has no suspend counterpart.
     */
    fun getEventsByOffsetFlow(offset: Int, limit: Int): Flow<List<EmitterEvent>>

    fun getEventByIdFlow(id: Long): Flow<EmitterEvent?>

    suspend fun getNotSentEventsPageLimit(limit: Int): List<EmitterEvent>

    suspend fun getAllEvents(): List<EmitterEvent>

    suspend fun getCount(): Int

    suspend fun getEventById(id: Long): EmitterEvent?

    suspend fun removeEventById(id: Long)

    suspend fun addEvent(event: EmitterEvent, limit: Int)

    suspend fun getNotSendEventsCount(): Int

    suspend fun clearAllEvents()

    suspend fun setStatusSentForEvent(
        event: EmitterEvent,
        isSending: Boolean,
    ): EmitterEvent

    suspend fun setStatusSentForEvents(
        events: List<EmitterEvent>,
        isSending: Boolean,
    ): List<EmitterEvent>

    suspend fun resetStatusSending()

    suspend fun update(event: EmitterEvent)

    suspend fun updateEventAttemptNumber(eventId: Long)
}
