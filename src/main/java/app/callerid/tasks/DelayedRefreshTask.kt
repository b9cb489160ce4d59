package app.callerid.tasks

import ui.holders.CallerIdEnableBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedRefreshTask(private val config: CallerIdEnableBinding) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // After a two-second pause, HideTooltipCoroutine runs on the main dispatcher with the binding.
        delay(2000)

        withContext(Dispatchers.Main) {
            HideTooltipCoroutine(config, null).invokeSuspend(Unit)
        }
    }
}
