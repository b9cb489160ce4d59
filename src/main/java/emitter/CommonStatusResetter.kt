package emitter

import ru.telvolin.analytics.sdk.logger.Logger

internal suspend fun EventEmitter.CommonStatusResetter() {
    // Reset runs once, before collect; the collection below only logs counts.
    commonEventsRepository.resetStatusSending()
    commonEventsCountFlow
        .collect { totalCount ->
            Logger.d("EMITTER", "Common entities status reset done, total:$totalCount")
        }
}
