/*
 * Sends stored error events in batches and records whether every batch succeeded. The error count
 * and the not-sent events load concurrently in the given scope. Each event is marked as sending
 * and stamped, then fixed-size chunks become requests sent in parallel on the IO dispatcher, all
 * feeding one shared results list. Cancellation clears the sending mark, and the error state is
 * updated on every exit.
 */
package emitter

import app.design.kotlinintrinsics.EmitterEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import ru.telvolin.analytics.sdk.logger.Logger

internal class ErrorEventsSender(
    private val emitter: EventEmitter
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        Logger.d("EMITTER", "Emitter send errors start")
        var res = false
        var errors = emptyList<EmitterEvent>()
        val results = mutableListOf<Boolean>()
        try {
            // Both loads start before either is awaited, so they overlap.
            val asyncCount = coroutineScope.async { ErrorCountLoader(emitter).invoke() }
            val asyncNotSentEvent = coroutineScope.async { NotSentEventsLoader(emitter).invoke() }
            val count = asyncCount.await()
            Logger.v("EMITTER", "Emitter errors left:$count")
            errors = asyncNotSentEvent.await()
            // Мы будет отравлять эти ивенты, помечаем их как Sending
            errors.forEach { event ->
                emitter.errorEventsRepository.updateSendingStatusForEvent(event, true)
                // Each event carries its attempt number, and its content carries the total error
                // count.
                event.event.meta.appMeta.attempt = event.attemptNumber.toInt()
                event.event.mmEvent.contentObject["ma_max_mc"] = count
            }
            val countProvider = emitter.networkConfig.countRequest
            // For example, 25 events with countRequest 10 give chunks of 10, 10 and 5, so three
            // requests.
            val requests = errors.chunked(countProvider).map { with(emitter) { it.buildRequest() } }
            requests.map {
                coroutineScope.async(emitter.dispatchers.io()) {
                    emitter.sendEventsJob(it, results)
                }
            }.awaitAll()
            // With no events there are no requests, and all on an empty list yields true.
            res = results.all { it }
        } catch (e: CancellationException) {
            // NonCancellable lets this suspending reset run inside an already-cancelled coroutine;
            // if cancellation came before loading, errors is still empty.
            withContext(NonCancellable) {
                emitter.errorEventsRepository.updateSendingStatusForEvents(errors, false)
            }
            throw e
        } finally {
            Logger.d("EMITTER", "Emitter send errors complete with res:$res")
            // Any exception leaves res false, so a failed run reports false.
            emitter.updateErrorState(res)
        }
    }
}
