/*
 * Waits two seconds, then runs TooltipHideCoroutine with the turn-on binding on the main
 * dispatcher.
 */
package app.callerid.tasks

import ui.holders.CallerIdTurnOnBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class DelayedDisplayRefresh(private val state: CallerIdTurnOnBinding, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the scope within these 2000 ms prevents TooltipHideCoroutine from running.
        delay(2000)

        withContext(Dispatchers.Main) {
            TooltipHideCoroutine(state, null).invokeSuspend(Unit)
        }
    }
}
