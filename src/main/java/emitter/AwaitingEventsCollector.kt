package emitter

import ru.telvolin.analytics.sdk.emitter.controller.EmitterState
import ru.telvolin.analytics.sdk.logger.Logger

internal suspend fun EventEmitter.awaitingEventsCollector() {
    // Must come before collect, which suspends until the queue completes.
    commonStateChannel.emit(EmitterState.Awaiting)

    commonStateQueue
        .collect { emitterState ->
            Logger.d("EMITTER", "Awaiting entity send to emitter controller:$emitterState")
            // Each queued state starts the sender or the retry timer (EmitterCollector kind 1).
            EmitterCollector(this@awaitingEventsCollector, 1).emit(emitterState)
        }
}
