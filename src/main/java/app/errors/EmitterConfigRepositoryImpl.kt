package app.errors

import emitterconfig.EmitterConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import ru.telvolin.analytics.sdk.emitter.dao.EmitterConfigDao
import ru.telvolin.analytics.sdk.emitter.repositories.EmitterConfigRepository

internal class EmitterConfigRepositoryImpl(
    private val dao: EmitterConfigDao,
) : EmitterConfigRepository {

    override fun getEmitterConfigurationFlow(): Flow<EmitterConfig> =
        dao.getConfigFlow()
            .map { it.toEmitterConfig() }
            .catch { }

    override suspend fun updateEmitterConfiguration(newConfig: EmitterConfig) {
        runCatching { dao.update(newConfig.toEntity()) }
    }

    private fun entity.EmitterConfig.toEmitterConfig() =
        EmitterConfig(
            idleTimeout = idleTimeout,
            sendRetryTimeout = sendRetryTimeout,
            maxSendRetryTimeout = sendRetryTimeoutMax,
            commonBatchSize = eventStorageLimit,
            errorBatchSize = errorsStorageLimit
        )

    private fun EmitterConfig.toEntity() =
        entity.EmitterConfig(
            idleTimeout = idleTimeout,
            sendRetryTimeout = sendRetryTimeout,
            sendRetryTimeoutMax = maxSendRetryTimeout,
            eventStorageLimit = commonBatchSize,
            errorsStorageLimit = errorBatchSize
        )
}
