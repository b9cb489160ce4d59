/*
 * Routes values from the controller's two collection jobs. Foreground booleans update the
 * controller's foreground state, and configuration values replace controller.config.
 */
package app.session2

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.analytics.sdk.logger.Logger

// kind 0 collects the foreground flow, any other kind collects the session configuration flow
internal class SessionStateCollector<T>(
    private val controller: SessionControllerImpl,
    private val kind: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (kind) {
            // The cast throws if a kind-0 collector is attached to a non-Boolean flow.
            0 -> handleForeground(value as Boolean)
            else -> {
                val newConfig = value as SessionConfiguration?
                Logger.d("SessionController", "Session config collect db:$newConfig, memory:${controller.config}")
                // A null configuration keeps the current in-memory config.
                newConfig?.let { controller.config = it }
            }
        }
    }

    private suspend fun handleForeground(value: Boolean) {
        Logger.d("SessionController", "Session lifecycle collect isForeground:$value")
        controller.updateForegroundState(value)
        controller.setSessionForeground(value)
    }
}
