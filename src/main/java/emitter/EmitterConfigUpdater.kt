/*
 * Clamps an emitter config's send retry timeout to its maximum and stores the result through the
 * config repository, passing every other field through unchanged.
 */
package emitter

import emitterconfig.EmitterConfig
import ru.telvolin.analytics.sdk.logger.Logger

internal suspend fun EventEmitter.emitterConfigUpdater(config: EmitterConfig) {
    Logger.d("EMITTER", "Emitter config before update:$config")

    // Equal values also warn; e.g. timeout 30 with max 20 warns and stores 20, while 20 with max
    // 20 warns and stores 20 unchanged.
    if (config.sendRetryTimeout >= config.maxSendRetryTimeout) {
        Logger.w(
            "EMITTER",
            "sendRetryTimeout ${config.sendRetryTimeout} exceeding the maximum limit ${config.maxSendRetryTimeout}. sendRetryTimeout installed as ${config.maxSendRetryTimeout}"
        )
    }

    val configUpd = EmitterConfig(
        idleTimeout = config.idleTimeout,
        sendRetryTimeout = minOf(config.sendRetryTimeout, config.maxSendRetryTimeout),
        maxSendRetryTimeout = config.maxSendRetryTimeout,
        commonBatchSize = config.commonBatchSize,
        errorBatchSize = config.errorBatchSize
    )
    Logger.d("EMITTER", "Emitter config update:$configUpd")

    emitterConfigRepository.updateEmitterConfiguration(configUpd)
}
