package emitter

/**
 * Suspends until the network flow completes; each emitted configuration becomes the emitter's.
 */
internal suspend fun EventEmitter.networkConfigCollector() {
    networkRepository
        .networkConfigurationFlow
        .collect { networkConfig ->
            EmitterCollector(this@networkConfigCollector, 3).emit(networkConfig)
        }
}
