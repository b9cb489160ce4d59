/*
 * Declares storage for ErrorEvent rows, mirroring CommonEventDao with counts, paged and unsent
 * queries, a status reset and removals. Only insertWithLimit has a body, and unlike
 * insertEventWithLimit it passes on the Long that insert returns.
 */
package ru.telvolin.analytics.sdk.emitter.dao

import ru.telvolin.analytics.sdk.emitter.model.ErrorEvent
import kotlinx.coroutines.flow.Flow
import kotlin.math.absoluteValue

interface ErrorEventDao {
    fun getCountFlow(): Flow<Int>
    suspend fun getCount(): Int

    suspend fun insert(event: ErrorEvent): Long

    fun getAllFlow(): Flow<List<ErrorEvent>>
    fun getByOffsetFlow(offset: Int, limit: Int): Flow<List<ErrorEvent>>
    suspend fun getById(id: Long): ErrorEvent?
    fun getByIdFlow(id: Long): Flow<ErrorEvent?>

    suspend fun getNotSent(): List<ErrorEvent>
    fun getNotSentCountFlow(): Flow<Int>
    suspend fun update(event: ErrorEvent)
    suspend fun resetSendingStatus()
    suspend fun removeById(id: Long)
    suspend fun deleteWithSmallestId()
    suspend fun clearAllErrors()

    // Drops the oldest errors so that at most [limit] rows remain after the insert.
    suspend fun insertWithLimit(event: ErrorEvent, limit: Int): Long {
        val currentCount = getCount()
        // With a limit of 5 and 5 stored rows, this is 5 - 4 = 1 deletion, so the count returns to
        // 5 after the insert.
        val toDelete = currentCount - (limit - 1)
        if (toDelete > 0) {
            repeat(toDelete.absoluteValue) {
                deleteWithSmallestId()
            }
        }
        return insert(event)
    }
}
