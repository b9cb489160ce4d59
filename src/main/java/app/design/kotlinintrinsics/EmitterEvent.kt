package app.design.kotlinintrinsics

import app.analytics.EventEnvelope

/**
 * An event as the emitter handles it: the envelope, its row id, the send attempts so far and
 * whether a send is in flight.
 */
data class EmitterEvent(
    @JvmField val event: EventEnvelope,
    @JvmField val eventId: Long,
    @JvmField val attemptNumber: Long,
    @JvmField val isSending: Boolean,
)
