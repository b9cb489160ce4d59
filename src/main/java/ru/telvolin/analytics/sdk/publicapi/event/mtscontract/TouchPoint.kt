/*
 * Closed set of touch-point values; each subclass fixes the string held in value.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Тип точки касания.
 */
sealed class TouchPoint(val value: String?) {

    class App : TouchPoint("app")
    class WebView: TouchPoint("webview")

    companion object {
        /**
         * Matches MtsDimensions.TOUCH_POINT.
         */
        const val key = "touchPoint"
    }
}
