/*
 * The promo label id is sent as the caller's string via Custom, or as an explicit null via
 * Nullable, under eventProductPromoLabel from the companion.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Уникальный id баннера или промо метки на продукте.
 */
sealed class EPPL(val value: String?) {

    /**
     * Поле принимает значение, указанное в [Custom.value].
     */
    class Custom(value: String) : EPPL(value)

    /**
     * Поле принимает значение null.
     * **/
    class Nullable : EPPL(null)

    /**
     * Must match MtsDimensions.EVENT_PRODUCT_PROMO_LABEL.
     */
    companion object {
        const val key = "eventProductPromoLabel"
    }
}
