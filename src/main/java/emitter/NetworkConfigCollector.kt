package emitter

/**
 * Suspends until the network flow completes, storing every emitted configuration.
 */
internal suspend fun EventEmitter.NetworkConfigCollector() {
    networkRepository
        .getNetworkConfigurationFlow()
        .collect { networkConfig ->
            NetworkConfigUpdater(networkConfig)
        }
}
