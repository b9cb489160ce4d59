/*
 * Waits through awaitUntil until the common retry time on timeSource, then emits Awaiting on
 * commonStateChannel, replacing the Retrying state that updateCommonState emitted.
 */
package emitter

import ru.telvolin.analytics.sdk.emitter.controller.EmitterState
import ru.telvolin.analytics.sdk.logger.Logger
import timer.awaitUntil

private const val TAG = "EMITTER"

internal suspend fun EventEmitter.commonRetryTimeoutJob(newCommonRetryAt: Long) {
    val diff = newCommonRetryAt - timeSource.now()
    Logger.d(TAG, "Retry timeout delay: common:${diff / 1000} seconds started")
    awaitUntil(newCommonRetryAt, 1000, timeSource)
    Logger.d(TAG, "Retry timeout finished: common")
    commonStateChannel.emit(EmitterState.Awaiting)
}
