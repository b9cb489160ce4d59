/*
 * Row value for the common_events table, pairing a stored event with its send bookkeeping; eventId
 * simply reads back id.
 */
package storage

import app.analytics.EventEnvelope

/**
 * A row of `common_events`: the event (stored as its protobuf bytes), the row id (0 lets SQLite
 * assign one), the send attempts so far and whether a send is in flight.
 */
data class CommonEvent(
    @JvmField val event: EventEnvelope,
    @JvmField val id: Long,
    @JvmField val attemptNumber: Long,
    @JvmField val isSending: Boolean,
) {
    val eventId: Long get() = id
}
