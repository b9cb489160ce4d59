package entity

import ru.telvolin.analytics.sdk.publicapi.config.model.IdleTimeout

/**
 * The single row of `emitter_config`; the defaults are what an empty table reads as.
 */
data class EmitterConfig(
    @JvmField val id: Long = 0L,
    @JvmField val idleTimeout: IdleTimeout = IdleTimeout.HIGH,
    @JvmField val sendRetryTimeout: Long = 30L,
    @JvmField val sendRetryTimeoutMax: Long = 7200L,
    @JvmField val eventStorageLimit: Int = 6000,
    @JvmField val errorsStorageLimit: Int = 100,
)
