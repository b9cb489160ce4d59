package emitter

import ru.telvolin.analytics.sdk.logger.Logger

internal suspend fun EventEmitter.errorsStatusResetter() {
    // Reset runs once, before collect; a count above zero below means it is time to send.
    errorEventsRepository.resetStatusSending()
    errorEventsCountFlow
        .collect { totalCount ->
            Logger.d("EMITTER", "Error entities status reset done, total:$totalCount")
            EmitterCollector(this@errorsStatusResetter, 4).emit(totalCount > 0)
        }
}
