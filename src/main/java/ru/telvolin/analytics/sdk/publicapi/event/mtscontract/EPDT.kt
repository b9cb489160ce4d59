/*
 * Custom carries whatever string the caller passes and Nullable carries null. The dimension key is
 * a compile-time constant in the companion.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Потенциальная логистика товара.
 */
sealed class EPDT(val value: String?) {

    /**
     * Поле принимает значение, указанное в [Custom.value].
     */
    class Custom(value: String) : EPDT(value)

    /**
     * Поле принимает значение null.
     * **/
    class Nullable : EPDT(null)

    /**
     * Must match MtsDimensions.EVENT_PRODUCT_DELIVERY_TERMS.
     */
    companion object {
        const val key = "eventProductDeliveryTerms"
    }
}
