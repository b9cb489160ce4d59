/*
 * Logs a network configuration and hands it to the network repository to store.
 */
package emitter

import networkconfig.NetworkConfiguration
import ru.telvolin.analytics.sdk.logger.Logger

internal suspend fun EventEmitter.networkConfigUpdater(config: NetworkConfiguration) {
    Logger.d("EMITTER", "Network config update:$config")
    networkRepository.updateNetworkConfiguration(config)
}
