/*
 * Clamps each of the three session timing values of a SessionConfiguration to at most 86400,
 * logging a warning for any value at or above that limit, then logs and stores the clamped
 * configuration through the controller's session repository.
 */
package app.session2

import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Caps the session timeouts at 86400 and saves the configuration
 *
 * @see SessionConfiguration
 */
internal suspend fun SessionControllerImpl.updateConfig(configuration: SessionConfiguration) {
    // The check uses >=, so a value of exactly 86400 also logs a warning, even though minOf below
    // keeps it unchanged.
    if (configuration.backgroundTimeout >= 86400) {
        Logger.w(
            "SessionController",
            "Background timeout:${configuration.backgroundTimeout}" +
                " can't be greater than:86400"
        )
    }

    if (configuration.activeTimeout >= 86400) {
        Logger.w(
            "SessionController",
            "Active timeout:${configuration.activeTimeout}" +
                "can't be greater than:86400"
        )
    }

    if (configuration.lifetime >= 86400) {
        Logger.w(
            "SessionController",
            "Max lifetime:${configuration.lifetime}" +
                "can't be greater than:86400"
        )
    }

    // minOf caps each field on its own: a lifetime of 90000 becomes 86400, while 3600 passes
    // through as is.
    val updatedConfiguration =
        SessionConfiguration(
            minOf(configuration.backgroundTimeout, 86400),
            minOf(configuration.activeTimeout, 86400),
            minOf(configuration.lifetime, 86400), 0
        )
    Logger.d("SessionController", "Session config update:$updatedConfiguration")
    sessionRepository.updateSessionConfiguration(updatedConfiguration)
}
