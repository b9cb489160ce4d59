package app.callerid.tasks

import ui.holders.CallerIdEnableBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedRefreshTask(private val config: CallerIdEnableBinding) {

    suspend operator fun invoke() {
        // After a two-second pause, DataModule runs on the main dispatcher with the binding.
        delay(2000)

        withContext(Dispatchers.Main) {
            DataModule(config).invoke()
        }
    }
}
