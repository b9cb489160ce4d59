/*
 * Waits three minutes, then runs ShowUpdateButtonCoroutine for the enable activity on the main
 * dispatcher.
 */
package app.callerid.tasks

import com.telvolin.who_calls.CallerIdEnableActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CallerIdEnableTimeoutTask(private val activity: CallerIdEnableActivity) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // 60 * 3 * 1000 = 180000 ms; cancellation during this wait skips the later step.
        delay(60 * 3 * 1000)

        withContext(Dispatchers.Main) {
            ShowUpdateButtonCoroutine(activity, null).invokeSuspend(Unit)
        }
    }
}
