/*
 * Waits two seconds, then runs EnableLabelCoroutine with the binding on the main dispatcher.
 */
package app.callerid.tasks

import ui.holders.CallerIdEnableBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedStartupTask(private val settings: CallerIdEnableBinding) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(2000)

        // Only this step moves to the main thread; the delay stays on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            EnableLabelCoroutine(settings, null).invokeSuspend(Unit)
        }
    }
}
