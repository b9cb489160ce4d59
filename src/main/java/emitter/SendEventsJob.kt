package emitter

import request.Request

internal suspend fun EventEmitter.sendEventsJob(
    request: Request,
    eventsSendResultList: MutableList<Boolean>
): Boolean {
    val userAgent: String = autoDataRepository.getUserAgent()
    val result = networkRepository.sendRequest(request, userAgent).flag
    // Every id in the batch shares one outcome. Success removes them all; failure increments each
    // attempt number.
    if (result) {
        request.idList.forEach { id ->
            errorEventsRepo.removeEventById(id)
        }
    } else {
        request.idList.forEach { id ->
            errorEventsRepo.updateEventAttemptNumber(id)
        }
    }
    // The send flag is recorded in eventsSendResultList. The returned value is the one from add.
    return eventsSendResultList.add(result)
}
