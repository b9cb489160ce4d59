/*
 * Resizes the download progress view from the display height and the downloaded percent, then runs
 * ProgressTextUpdater on the main dispatcher to refresh the percent text.
 */
package app.callerid.tasks

import android.graphics.Point
import app.uistate.StateBlock as DownloadProgress
import app.uistate.LoadingUnpacking as DownloadInProgress
import com.telvolin.who_calls.CallerIdDownloadActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CallerIdDownloadProgressUpdater(
    private val activity: CallerIdDownloadActivity,
    private val progress: DownloadProgress,
) {

    suspend operator fun invoke() {
        val binding = activity.binding
        val view = binding.progressView
        // progress must be a DownloadInProgress; any other state throws ClassCastException here.
        val percent = (progress as DownloadInProgress).progress
        val percentsTextView = binding.textCallerIdDownloadPercents

        // The progress bar height follows the display height, scaled by the downloaded percent.
        with(activity) {
            val size = Point()
            windowManager.defaultDisplay.getSize(size)
            // Example: a display height of 2000 px at 50 percent gives 2000 × 1.16 / 100 × 50 =
            // 1160 px, and toInt drops any fraction.
            view.layoutParams.height = ((size.y * 1.16) / 100 * percent).toInt()
        }

        withContext(Dispatchers.Main) {
            ProgressTextUpdater(percentsTextView, percent, null).invokeSuspend(Unit)
        }
    }
}
