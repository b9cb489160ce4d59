package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Содержит способ оплаты заказа.
 */
sealed class PaymentType(val value: String?) {

    /**
     * Поле имеет значение "pri_poluchenii".
     */
    class OnDelivery : PaymentType("pri_poluchenii")

    /**
     * Поле имеет значение "seichas_onlain".
     */
    class Online : PaymentType("seichas_onlain")

    /**
     * Поле имеет значение "rassrochka_onlain".
     */
    class InstallmentPaymentOnline : PaymentType("rassrochka_onlain")

    /**
     * Оплата в рассрочку в салоне.
     */
    class InstallmentPaymentOffice : PaymentType("rassrochka_v_salone_mts")

    /**
     * Поле принимает значение, указанное в [Custom.value].
     */
    class Custom(value: String) : PaymentType(value)

    /**
     * Поле принимает значение null.
     * **/
    class Nullable : PaymentType(null)

    /**
     * Must match MtsDimensions.PAYMENT_TYPE. empty is one shared Custom("") instance. It sends an
     * empty string, whereas Nullable sends null, so the two are not the same.
     */
    companion object {
        const val key = "paymentType"

        /**
         * Значение этой диманшны лучше не устанавливать.
         * Разрешено использовать в тех случаях, когда нужно константно передавать строку с пустым значением.
         */
        val empty = Custom("")
    }
}
