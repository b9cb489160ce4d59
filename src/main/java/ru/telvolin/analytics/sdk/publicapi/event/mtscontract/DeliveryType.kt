/*
 * Custom keeps the caller's string and Nullable sends null. Both share the single deliveryType key
 * held in the companion as a compile-time constant.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Способ доставки заказа.
 */
sealed class DeliveryType(val value: String?) {

    /**
     * Поле принимает значение, указанное в [Custom.value].
     */
    class Custom(value: String) : DeliveryType(value)

    /**
     * Поле принимает значение null.
     * **/
    class Nullable : DeliveryType(null)

    /**
     * Must match MtsDimensions.DELIVERY_TYPE.
     */
    companion object {
        const val key = "deliveryType"
    }
}
