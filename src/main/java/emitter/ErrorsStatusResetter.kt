package emitter

import ru.telvolin.analytics.sdk.logger.Logger

internal suspend fun EventEmitter.ErrorsStatusResetter() {
    // Reset runs once, before collect; the collection below only logs counts.
    errorEventsRepository.resetStatusSending()
    errorEventsCountFlow
        .collect { totalCount ->
            Logger.d("EMITTER", "Error entities status reset done, total:$totalCount")
        }
}
