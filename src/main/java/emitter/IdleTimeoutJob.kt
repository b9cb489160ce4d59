/*
 * Clears idleState, waits the configured idle timeout on the elapsed clock, then sets idleState
 * back to true.
 */
package emitter

import ru.telvolin.analytics.sdk.logger.Logger
import timer.awaitUntil

private const val TAG = "EMITTER"

internal suspend fun EventEmitter.idleTimeoutJob() {
    idleState.value = false
    (emitterConfig.timeoutConfig.timeout).also {
        val newIdleAt = elapsedTimeSource.now() + it * 1000
        Logger.d(TAG, "Idle timeout delay:$it seconds started")
        awaitUntil(newIdleAt, 1000, elapsedTimeSource)
        Logger.d(TAG, "Idle finished")
        idleState.value = true
    }
}
