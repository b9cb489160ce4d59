/*
 * Custom passes any string through unchanged and Nullable always yields null. Callers read value
 * and send it under the companion key.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Указатель на экосферу заказных услуг.
 */
sealed class Eco(val value: String?) {

    /**
     * Поле принимает значение, указанное в [Custom.value].
     */
    class Custom(value: String) : Eco(value)

    /**
     * Поле принимает значение null.
     * **/
    class Nullable : Eco(null)

    /**
     * Must match MtsDimensions.ECO.
     */
    companion object {
        const val key = "eco"
    }
}
