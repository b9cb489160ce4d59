/*
 * Wraps an incoming envelope as an emitter event and routes it to the error or common repository
 * by event type, passing that repository's batch size.
 */
package emitter

import app.analytics.EventEnvelope
import app.design.kotlinintrinsics.EmitterEvent
import ru.telvolin.analytics.sdk.logger.Logger

internal suspend fun EventEmitter.eventDispatcher(envelope: EventEnvelope) {
    // Every new event restarts the idle job first.
    restartIdleJob()

    val emitterEvent = EmitterEvent(envelope, 0L, 0L, false)

    when (val type = emitterEvent.event.mmEvent.eventType) {
        "sdk_error", "error", "custom_error" -> {
            Logger.d("EMITTER", "On new event, type:$type")
            errorEventsRepository.addEvent(emitterEvent, emitterConfig.errorBatchSize)
        }

        else -> {
            Logger.d("EMITTER", "On new event, type:$type")
            commonEventsRepository.addEvent(emitterEvent, emitterConfig.commonBatchSize)
        }
    }
}
