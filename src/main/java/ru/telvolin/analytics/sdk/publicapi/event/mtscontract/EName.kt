/*
 * Unlike the other dimensions, value here is non-null, and key is a compile-time constant.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Имя события.
 */
class EName(val value: String) {

    /**
     * Must match MtsDimensions.EVENT_NAME ("event", not "eventName").
     */
    companion object {
        const val key = "event"
    }
}
