/*
 * Pairs a stored event with its row id, its send attempt count and its sending flag.
 */
package ru.telvolin.analytics.sdk.emitter.model

import app.analytics.EventEnvelope

/**
 * A row of `error_events`; same layout as the common event row.
 */
data class ErrorEvent(
    @JvmField val event: EventEnvelope,
    @JvmField val id: Long,
    @JvmField val attemptNumber: Long,
    @JvmField val isSending: Boolean,
) {
    val eventId: Long get() = id
}
