/*
 * Exposes EmitterConfig as a Flow to observe, plus a suspend call that replaces it; both stay
 * internal to the module.
 */
package ru.telvolin.analytics.sdk.emitter.repositories

import emitterconfig.EmitterConfig
import kotlinx.coroutines.flow.Flow

internal interface EmitterConfigRepository {
    fun getEmitterConfigurationFlow(): Flow<EmitterConfig>

    suspend fun updateEmitterConfiguration(newConfig: EmitterConfig)
}
