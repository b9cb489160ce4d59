/*
 * Builds two Boolean flows that tell whether pending events or pending errors are ready to send.
 * Each one combines a count, the idle-timeout flag, the emitter state, the network configuration
 * and the connection state. It emits nothing until all five have emitted once, then recomputes
 * whenever any of them changes. The two differ only in count source and threshold.
 */
package emitter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ru.telvolin.analytics.sdk.emitter.controller.EmitterState
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.network.manager.NetworkConnectionType

internal fun EventEmitter.buildEventsFlow(): Flow<Boolean> = combine(
    eventsCountFlow,
    idleTimeoutJob,
    stateRepository.getStateFlow(),
    networkRepository.getNetworkConfigurationFlow(),
    networkStateManager.getNetworkStateFlow()
) { count, isIdleFinished, emitterState, networkConfig, networkState ->
    // The network configuration may still be missing
    val isNetworkOk = networkConfig?.networkTrafficEnabled == true &&
            networkState !is NetworkConnectionType.None
    // Sending needs the Awaiting state, a usable network, and either a full batch or any pending
    // item once idle has finished; e.g. batch size 10 with count 3 sends only after idle finishes,
    // and count 0 never sends.
    val isTimeToSend = emitterState is EmitterState.Awaiting
            && isNetworkOk
            && (count >= analyticsConfig.batchSize.count || (count > 0 && isIdleFinished))

    Logger.d("EMITTER", "Emitter, is time to send Events:$isTimeToSend, emitterState:${emitterState::class.java.simpleName}, oversizeState:${oversizeState.value::class.java.simpleName}, isNetworkOk:$isNetworkOk, count:$count, batchSize:${analyticsConfig.batchSize.count}, isIdleFinished:$isIdleFinished")
    isTimeToSend
}

internal fun EventEmitter.buildErrorsFlow(): Flow<Boolean> = combine(
    errorsCountFlow,
    idleTimeoutJob,
    stateRepository.getStateFlow(),
    networkRepository.getNetworkConfigurationFlow(),
    networkStateManager.getNetworkStateFlow()
) { count, isIdleFinished, emitterState, networkConfig, networkState ->
    // The network configuration may still be missing
    val isNetworkOk = networkConfig?.networkTrafficEnabled == true &&
            networkState !is NetworkConnectionType.None
    val isTimeToSend = emitterState is EmitterState.Awaiting
            && isNetworkOk
            && (count >= analyticsConfig.minErrorsInCache || (count > 0 && isIdleFinished))

    Logger.d("EMITTER", "Emitter, is time to send Errors:$isTimeToSend, emitterState:${emitterState::class.java.simpleName}, isNetworkOk:$isNetworkOk, count:$count, minErrorsInCache:${analyticsConfig.minErrorsInCache}, isIdleFinished:$isIdleFinished")
    isTimeToSend
}
