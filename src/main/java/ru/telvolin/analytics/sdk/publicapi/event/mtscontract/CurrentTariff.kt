/*
 * Custom passes the caller's string and Null gives null. key is a compile-time constant, so Java
 * reads it as a static field of CurrentTariff.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Название тарифа, имя, код или другой идентификатор.
 */
sealed class CurrentTariff(val value: String?) {

    /**
     * Поле принимает значение, указанное в [Custom.value].
     */
    class Custom(value: String) : CurrentTariff(value)

    /**
     * Поле принимает значение null.
     * **/
    class Null : CurrentTariff(null)

    /**
     * Must match MtsDimensions.CURRENT_TARIFF.
     */
    companion object {
        const val key = "currentTariff"
    }
}
