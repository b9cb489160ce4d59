/*
 * Suspends the caller until one of the tracker's channel consumers receives the given envelope;
 * the tracker uses it for the cross_auth event.
 */
package app.tracker

import app.analytics.EventEnvelope

/**
 * Coroutine class for storing event
 */
class SendEventCoroutine(
    private val tracker: DefaultTrackerController,
    private val event: EventEnvelope,
){
    suspend operator fun invoke() {
        tracker.channel.send(event)
    }
}
