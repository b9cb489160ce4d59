package emitter

import ru.telvolin.analytics.sdk.logger.Logger

internal suspend fun EventEmitter.commonStatusResetter() {
    // Reset runs once, before collect; a count above zero below means it is time to send.
    commonEventsRepository.resetStatusSending()
    commonEventsCountFlow
        .collect { totalCount ->
            Logger.d("EMITTER", "Common entities status reset done, total:$totalCount")
            EmitterCollector(this@commonStatusResetter, 5).emit(totalCount > 0)
        }
}
