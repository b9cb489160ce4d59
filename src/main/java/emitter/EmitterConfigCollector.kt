package emitter

/**
 * Suspends until the config flow completes; each emitted config becomes the emitter's config.
 */
internal suspend fun EventEmitter.emitterConfigCollector() {
    emitterConfigRepository
        .getEmitterConfigurationFlow()
        .collect { config ->
            EmitterCollector(this@emitterConfigCollector, 0).emit(config)
        }
}
