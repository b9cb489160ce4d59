/*
 * Declares reading one stored EmitterConfig, once or as a Flow, and replacing it.
 */
package ru.telvolin.analytics.sdk.emitter.dao

import entity.EmitterConfig
import kotlinx.coroutines.flow.Flow

interface EmitterConfigDao {
    suspend fun getConfig(): EmitterConfig
    fun getConfigFlow(): Flow<EmitterConfig>
    suspend fun update(newConfig: EmitterConfig)
}
