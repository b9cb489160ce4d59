/*
 * Feeds each lifecycle foreground value into a kind-0 SessionStateCollector.
 */
package app.session2

internal suspend fun SessionControllerImpl.collectForeground() {
    lifecycle.isForegroundFlow().collect(SessionStateCollector(this, 0))
}
