/*
 * Hands one envelope to the tracker's rendezvous channel, suspending until a consumer launched by
 * start() receives it.
 */
package app.tracker

import app.analytics.EventEnvelope

/**
 * Coroutine class for storing event
 */
class StoreEventCoroutine(
    private val tracker: DefaultTrackerController,
    private val event: EventEnvelope,
) {
    suspend operator fun invoke() {
        tracker.channel.send(event)
    }
}
