/*
 * Refreshes the envelope's session meta. It runs the network collector and then the app collector
 * on the IO dispatcher, adds the client ID, locale, screen size and revision, and writes a new
 * Meta that keeps only the existing session. The app collector reads fingerprintTests from the
 * current meta, so it must run before the assignment at the end.
 */
package app.device

import android.view.WindowInsets
import app.analytics.Meta
import app.analytics.EventEnvelope
import app.storage.ActivityContentView
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class SessionCollector(
    private val dataSources: AutoDataRepositoryImpl,
    private val sessionHolder: EventEnvelope
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Each collector gets the withContext scope, so its async children finish before
        // withContext returns.
        val device = withContext(dataSources.dispatchers.io()) {
            DeviceNetworkCollector(dataSources).invoke(this)
        }
        val appStatic = withContext(dataSources.dispatchers.io()) {
            AppInfoCollector(dataSources, sessionHolder).invoke(this)
        }
        val currentMeta = sessionHolder.meta

        val clientId = dataSources.appSetDataSource.getAppSetId().orEmpty()
        val language = Locale.getDefault().toString()
        val resolution = getScreenResolution().orEmpty()
        // A revision that isn't a number is stored as 0.
        val revision = ActivityContentView.currentRevision().toLongOrNull() ?: 0L

        sessionHolder.meta = Meta(
            clientId,
            revision,
            resolution,
            language,
            currentMeta.session,
            device,
            appStatic
        )
    }

    // "heightxwidth" of the usable area, excluding system bars on API 30+
    private fun getScreenResolution(): String? {
        val libBuildConfig = dataSources.libBuildConfig
        val windowManager = dataSources.windowManager
        // Returns null only on API 30+ without a window manager, and invoke turns that into empty
        // text. For example, bounds 1080 wide by 2400 high with 80 top and 48 bottom insets give
        // 2272x1080.
        return if (libBuildConfig.isSdk30 && windowManager != null) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            val width = windowMetrics.bounds.width() - insets.left - insets.right
            "${windowMetrics.bounds.height() - insets.top - insets.bottom}x$width"
        } else if (!libBuildConfig.isSdk30) {
            val displayMetrics = dataSources.context.resources.displayMetrics
            val width = displayMetrics.widthPixels
            "${displayMetrics.heightPixels}x$width"
        } else {
            null
        }
    }
}
