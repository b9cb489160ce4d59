/*
 * A plain final class rather than a sealed one, so any string, or null, goes straight into value
 * under eventAction.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Действие с объектом, на котором происходит событие. Пример: в событии о регистрации в приложении - "Auth_popup".
 * Без аргумента поле принимает значение null.
 */
class EAction(val value: String? = null) {

    /**
     * Must match MtsDimensions.EVENT_ACTION.
     */
    companion object {
        const val key = "eventAction"
    }
}
