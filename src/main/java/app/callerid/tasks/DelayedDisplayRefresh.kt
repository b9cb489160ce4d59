package app.callerid.tasks

import ui.holders.CallerIdTurnOnBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedDisplayRefresh(private val state: CallerIdTurnOnBinding) {

    suspend operator fun invoke() {
        // After a two-second wait, the tooltip is hidden on the main dispatcher.
        delay(2000)

        withContext(Dispatchers.Main) {
            TooltipHideCoroutine(state).invoke()
        }
    }
}
