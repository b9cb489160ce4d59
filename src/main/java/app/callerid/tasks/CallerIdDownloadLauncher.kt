/*
 * Serves as a suspend block taking a CoroutineScope: it switches to the main dispatcher and runs a
 * CallerIdDownloadProgressUpdater built from the activity and progress state.
 */
package app.callerid.tasks

import app.uistate.StateBlock as DownloadProgress
import com.telvolin.who_calls.CallerIdDownloadActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CallerIdDownloadLauncher(
    private val activity: CallerIdDownloadActivity,
    private val progress: DownloadProgress,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // The updater changes view layout, so it runs on the main thread.
        withContext(Dispatchers.Main) {
            CallerIdDownloadProgressUpdater(activity, progress).invoke()
        }
    }
}
