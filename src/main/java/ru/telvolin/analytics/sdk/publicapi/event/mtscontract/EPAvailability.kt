/*
 * Availability goes out as a free string through Custom, or as null through Nullable, and is
 * always paired with the one companion key.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Наличие товара.
 */
sealed class EPAvailability(val value: String?) {

    /**
     * Поле принимает значение, указанное в [Custom.value].
     */
    class Custom(value: String) : EPAvailability(value)

    /**
     * Поле принимает значение null.
     * **/
    class Nullable : EPAvailability(null)

    /**
     * Must match MtsDimensions.EVENT_PRODUCT_AVAILABLE.
     */
    companion object {
        const val key = "eventProductAvailable"
    }
}
