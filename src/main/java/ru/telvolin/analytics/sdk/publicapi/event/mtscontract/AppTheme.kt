/*
 * Offers the light theme as a fixed value and any other theme as a string the caller chooses, read
 * through value.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Тема, установленная в приложении.
 */
sealed class AppTheme(val value: String?) {

    /**
     * Поле имеет значение "light".
     */
    class Light : AppTheme("light")

    /**
     * Поле принимает значение, указанное в [Custom.value].
     */
    class Custom(value: String) : AppTheme(value)

    /**
     * Must match MtsDimensions.APP_THEME.
     */
    companion object {
        const val key = "appTheme"
    }
}
