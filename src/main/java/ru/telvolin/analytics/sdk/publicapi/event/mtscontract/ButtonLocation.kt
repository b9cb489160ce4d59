/*
 * Value sent under the analytics key buttonLocation: Custom carries the caller's string and
 * Nullable carries null, and callers pair it with the companion key.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Описание кнопки в конкретном блоке.
 */
sealed class ButtonLocation(val value: String?) {

    /**
     * Поле принимает значение, указанное в [Custom.value].
     */
    class Custom(value: String) : ButtonLocation(value)

    /**
     * Поле принимает значение null.
     * **/
    class Nullable : ButtonLocation(null)

    /**
     * Must match MtsDimensions.BUTTON_LOCATION.
     */
    companion object {
        const val key = "buttonLocation"
    }
}
