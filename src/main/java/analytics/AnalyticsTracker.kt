package analytics

/**
 * The app's analytics reports: screen views and UI/worker events, sent to the analytics SDK
 * (AnalyticsTracker2).
 */
interface AnalyticsTracker {
    fun reportScreen(screen: String)

    fun sendEvent(params: EventParams)

    fun reportBaseInstallStarted(isFirstTime: Boolean)

    fun reportBaseInstallError(isFirstTime: Boolean)

    fun reportBaseLoadStarted(isFirstTime: Boolean)

    fun reportBaseLoadError(isFirstTime: Boolean)

    fun reportEnterNumberTap()
}
