package emitter

import ru.telvolin.analytics.sdk.emitter.controller.EmitterState
import ru.telvolin.analytics.sdk.logger.Logger

internal suspend fun EventEmitter.AwaitingEventsCollector() {
    // Must come before collect, which suspends until the queue completes.
    commonStateChannel.emit(EmitterState.Awaiting)

    commonStateQueue
        .collect { emitterState ->
            Logger.d("EMITTER", "Awaiting entity send to emitter controller:$emitterState")
            // Each queued state is forwarded to the shared state repository.
            stateRepository.emitEvent(emitterState)
        }
}
