/*
 * Sends one request with the emitter's user agent, records the response in both shared lists, then
 * updates or deletes the request's stored events.
 */
package emitter

import net.rentarex.Request2

internal class EventBatchSender(
    private val emitter: EventEmitter,
    private val request: Request2,
    private val results: MutableList<Boolean>,
    private val outcomes: MutableList<Boolean>
) {

    suspend operator fun invoke(): Boolean {
        val response = emitter.networkRepository.sendRequest(request, emitter.autoDataRepository.getUserAgent())
        // HTTP 413 Payload Too Large
        results += response.id == 413
        // An unset flag keeps the events and bumps their attempt numbers, while a set flag deletes
        // them.
        if (!response.flag) {
            request.ids.forEach { emitter.commonEventsRepository.updateEventAttemptNumber(it) }
        } else {
            request.ids.forEach { emitter.commonEventsRepository.removeEventById(it) }
        }
        return outcomes.add(response.flag)
    }
}
