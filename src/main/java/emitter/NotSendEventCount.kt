/*
 * A pure function of its arguments: it reads no other state and returns either the whole source
 * count or zero, never a part of it.
 */
package emitter

import ru.telvolin.analytics.sdk.emitter.controller.EmitterState
import networkconfig.NetworkConfiguration
import ru.telvolin.analytics.sdk.network.manager.NetworkConnectionType

/**
 * How many stored events are to be sent now; 0 while it is not time to send. It is time when the
 * state is Awaiting, traffic is enabled, a connection exists, and the count reaches minCount (the
 * batch size for common events) or is above zero once the idle timeout has passed.
 */
internal fun calculateNotSendEventCount(
    sourceCount: Int,
    isIdled: Boolean,
    emitterState: EmitterState?,
    networkConfig: NetworkConfiguration,
    connectionType: NetworkConnectionType,
    minCount: Int = networkConfig.batchSize.count
): Int {
    val isNetworkOk = networkConfig.networkTrafficEnabled &&
            connectionType !is NetworkConnectionType.None
    // With minCount 100, for example: 40 stored events are sent only once idle, 100 are sent at
    // once, and 0 is never sent, even when idle.
    val isTimeToSend = emitterState is EmitterState.Awaiting
            && isNetworkOk
            && (sourceCount >= minCount || (sourceCount > 0 && isIdled))
    return if (isTimeToSend) sourceCount else 0
}
