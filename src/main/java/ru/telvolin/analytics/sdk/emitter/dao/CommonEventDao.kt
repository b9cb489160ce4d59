/*
 * Declares storage operations for CommonEvent rows, covering counts, paged and unsent queries,
 * updates, status reset and removals, mostly offered both as suspend calls and as Flows. Only
 * insertEventWithLimit has a body, which it builds from getCount, deleteEventWithSmallestId and
 * insert.
 */
package ru.telvolin.analytics.sdk.emitter.dao

import storage.CommonEvent
import kotlinx.coroutines.flow.Flow
import kotlin.math.absoluteValue

interface CommonEventDao {
    fun getCountFlow(): Flow<Int>
    suspend fun getCount(): Int

    suspend fun insert(event: CommonEvent): Long

    fun getAllEventsFlow(): Flow<List<CommonEvent>>
    suspend fun getAllEvents(): List<CommonEvent>
    fun getEventsByOffsetFlow(offset: Int, limit: Int): Flow<List<CommonEvent>>

    suspend fun getEventById(id: Long): CommonEvent?
    fun getEventByIdFlow(id: Long): Flow<CommonEvent?>

    fun getNotSentEventsPageLimitFlow(limit: Int): Flow<List<CommonEvent>>
    suspend fun getNotSentEventsPageLimit(limit: Int): List<CommonEvent>

    fun getNotSentEventsCountFlow(): Flow<Int>
    suspend fun getNotSentEventsCount(): Int

    //region update
    suspend fun update(event: CommonEvent)

    suspend fun resetSendingStatus()


    //region remove
    suspend fun remove(event: CommonEvent)

    suspend fun removeEventById(id: Long)

    suspend fun deleteEventWithSmallestId()

    suspend fun clearAllEvents()

    // Drops the oldest events so that at most [limit] rows remain after the insert.
    suspend fun insertEventWithLimit(event: CommonEvent, limit: Int) {
        val currentCount = getCount()
        // With a limit of 10 and 12 stored rows, this is 12 - 9 = 3 deletions, which leaves 9 rows
        // before the insert brings the count to 10.
        val eventsToDeleteCount = currentCount - (limit - 1)
        if (eventsToDeleteCount > 0) {
            // The check above already makes the count positive, so absoluteValue leaves it
            // unchanged here.
            repeat(eventsToDeleteCount.absoluteValue) {
                deleteEventWithSmallestId()
            }
        }

        insert(event)
    }
}
