package emitter

import ru.telvolin.analytics.sdk.emitter.controller.EmitterState
import ru.telvolin.analytics.sdk.logger.Logger

internal suspend fun EventEmitter.awaitingErrorsCollector() {
    // Must come before collect, which suspends until the queue completes.
    errorStateChannel.emit(EmitterState.Awaiting)

    errorStateQueue
        .collect { emitterState ->
            Logger.d("EMITTER", "Awaiting entity send to emitter controller:$emitterState")
            // Error states are handled like common states, by the error jobs (kind 2).
            EmitterCollector(this@awaitingErrorsCollector, 2).emit(emitterState)
        }
}
