/*
 * Pushes each stored configuration into a kind-1 SessionStateCollector for controller.config.
 */
package app.session2

internal suspend fun SessionControllerImpl.collectSessionConfig() {
    sessionRepository.getSessionConfigurationFlow().collect(SessionStateCollector(this, 1))
}
