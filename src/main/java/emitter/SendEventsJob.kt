/*
 * Sends one request with the user agent. On success it removes each request id from
 * errorEventsRepository; on failure it updates each id's attempt number. It then records the
 * result in the list.
 */
package emitter

import net.rentarex.Request2

internal suspend fun EventEmitter.sendEventsJob(
    request: Request2,
    eventsSendResultList: MutableList<Boolean>
): Boolean {
    val userAgent: String = autoDataRepository.getUserAgent()
    val result = networkRepository.sendRequest(request, userAgent).flag
    if (result) {
        request.ids.forEach { id ->
            errorEventsRepository.removeEventById(id)
        }
    } else {
        request.ids.forEach { id ->
            errorEventsRepository.updateEventAttemptNumber(id)
        }
    }
    return eventsSendResultList.add(result)
}
