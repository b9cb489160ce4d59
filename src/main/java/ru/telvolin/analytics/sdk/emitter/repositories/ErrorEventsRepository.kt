/*
 * Declares the storage contract for error events, shaped like CommonEventsRepository but narrower.
 * It has no page-limited reads and no suspend all-events read. Its status setters are named
 * updateSendingStatusFor… but take the same event-and-flag arguments.
 */
package ru.telvolin.analytics.sdk.emitter.repositories

import app.design.kotlinintrinsics.EmitterEvent
import kotlinx.coroutines.flow.Flow

interface ErrorEventsRepository {
    fun getNotSendEventsCountFlow(): Flow<Int>

    fun getEventsCountFlow(): Flow<Int>

    fun getAllEventsFlow(): Flow<List<EmitterEvent>>

    fun getEventsByOffsetFlow(offset: Int, limit: Int): Flow<List<EmitterEvent>>

    fun getEventByIdFlow(id: Long): Flow<EmitterEvent?>

    /**
     * Unlike the page-limited read in the common repository, this signature takes no limit.
     */
    suspend fun getNotSentEvents(): List<EmitterEvent>

    suspend fun getCount(): Int

    suspend fun getEventById(id: Long): EmitterEvent?

    suspend fun removeEventById(id: Long)

    suspend fun addEvent(event: EmitterEvent, limit: Int)

    suspend fun clearAllErrors()

    suspend fun updateSendingStatusForEvent(
        event: EmitterEvent,
        isSending: Boolean,
    ): EmitterEvent

    suspend fun updateSendingStatusForEvents(
        events: List<EmitterEvent>,
        isSending: Boolean,
    ): List<EmitterEvent>

    suspend fun resetStatusSending()

    suspend fun update(event: EmitterEvent)

    suspend fun updateEventAttemptNumber(eventId: Long)
}
