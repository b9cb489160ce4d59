/*
 * Waits through awaitUntil until the error retry time on timeSource, then emits Awaiting on
 * errorStateChannel, replacing the Retrying state that updateErrorState emitted.
 */
package emitter

import ru.telvolin.analytics.sdk.emitter.controller.EmitterState
import ru.telvolin.analytics.sdk.logger.Logger
import timer.awaitUntil

private const val TAG = "EMITTER"

internal suspend fun EventEmitter.errorRetryTimeoutJob(newErrorRetryAt: Long) {
    val diff = newErrorRetryAt - timeSource.now()
    Logger.d(TAG, "Retry timeout delay: error:${diff / 1000} seconds started")
    awaitUntil(newErrorRetryAt, 1000, timeSource)
    Logger.d(TAG, "Retry timeout finished: error")
    errorStateChannel.emit(EmitterState.Awaiting)
}
