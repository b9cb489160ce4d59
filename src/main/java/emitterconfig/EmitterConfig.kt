/*
 * Holds the emitter's tuning values and their defaults. The three read-only properties return the
 * same values under the names that other code reads them by.
 */
package emitterconfig

import ru.telvolin.analytics.sdk.publicapi.config.model.IdleTimeout

/**
 * The emitter's settings. Timeouts are in seconds; the batch sizes cap how many common and error
 * events are kept in storage.
 */
data class EmitterConfig(
    val idleTimeout: IdleTimeout = IdleTimeout.HIGH,
    val sendRetryTimeout: Long = 30L,
    val maxSendRetryTimeout: Long = 7200L,
    val commonBatchSize: Int = 6000,
    val errorBatchSize: Int = 100,
) {
    val timeoutConfig: IdleTimeout get() = idleTimeout
    val defaultTimeoutSec: Long get() = sendRetryTimeout
    val intervalTimeoutSec: Long get() = maxSendRetryTimeout
}
