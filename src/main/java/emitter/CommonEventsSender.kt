/*
 * Runs one round of sending common analytics events. It counts what is left and picks the batch
 * size, then loads up to batchSize times countRequest events and marks them as sending. It then
 * splits them into requests and hands each request to EventBatchSender. The batch senders share
 * two lists in which they record, per request, whether it was oversized and whether it succeeded,
 * and the round folds these into the emitter's oversize and common states.
 */
package emitter

import app.design.kotlinintrinsics.EmitterEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Sends the stored common events that are not being sent yet, in batches sized by the oversize
 * state, and then reports the outcome: any HTTP 413 raises the oversize state, and the common
 * state becomes Awaiting when every batch went through, Retrying otherwise.
 */
internal class CommonEventsSender(
    private val emitter: EventEmitter
) {
    suspend operator fun invoke() {
        Logger.d("EMITTER", "Emitter send events start")
        // Starts as false, so a failure or cancellation before the end still reports the round as
        // failed in finally.
        var res = false
        var events = emptyList<EmitterEvent>()
        val oversized = mutableListOf<Boolean>()
        val outcomes = mutableListOf<Boolean>()
        try {
            val config = emitter.networkConfig
            val count = emitter.commonEventsRepository.getNotSendEventsCount()
            Logger.v("EMITTER", "Emitter events left:$count")
            val batchSize = emitter.oversizeBatchSize(config, count)
            // At most countRequest requests go out in one round; the rest waits for the next one.
            events = emitter.commonEventsRepository.getNotSentEventsPageLimit(batchSize * config.countRequest)
            // These events are being sent now, so they are marked as Sending
            events = emitter.commonEventsRepository.setStatusSentForEvents(events, true)
            // Copies each stored attempt number into the outgoing event's metadata before the
            // requests are built, so the payload carries it.
            events.forEach { event -> event.event.meta.appMeta.attempt = event.attemptNumber.toInt() }
            events.chunked(batchSize)
                .map { batch -> with(emitter) { batch.buildRequest() } }
                .forEach { request -> EventBatchSender(emitter, request, oversized, outcomes).invoke() }
            emitter.updateOversizeState(oversized.any { it })
            // all() on an empty list is true, so a round with no events to send counts as a
            // success.
            res = outcomes.all { it }
        } catch (e: CancellationException) {
            // On cancellation, the events marked as sending are unmarked.
            withContext(NonCancellable) {
                emitter.commonEventsRepository.setStatusSentForEvents(events, false)
            }
            // The cancellation is rethrown so it still propagates, and finally then reports the
            // round as failed.
            throw e
        } finally {
            Logger.d("EMITTER", "Emitter send events complete with res:$res")
            emitter.updateCommonState(res)
        }
    }
}
