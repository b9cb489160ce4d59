package emitter

import ru.telvolin.analytics.sdk.emitter.controller.EmitterState
import ru.telvolin.analytics.sdk.logger.Logger

internal suspend fun EventEmitter.AwaitingErrorsCollector() {
    // Must come before collect, which suspends until the queue completes.
    errorStateChannel.emit(EmitterState.Awaiting)

    errorStateQueue
        .collect { emitterState ->
            Logger.d("EMITTER", "Awaiting entity send to emitter controller:$emitterState")
            // Error states go to the same state repository as common states.
            stateRepository.emitEvent(emitterState)
        }
}
