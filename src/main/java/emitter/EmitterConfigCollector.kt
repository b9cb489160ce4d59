package emitter

/**
 * Suspends until the config flow completes; each emitted config is clamped, then stored.
 */
internal suspend fun EventEmitter.EmitterConfigCollector() {
    emitterConfigRepository
        .getEmitterConfigurationFlow()
        .collect { config ->
            EmitterConfigUpdater(config)
        }
}
