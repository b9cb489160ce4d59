/*
 * String tags; when one is passed to Logger it is prefixed, so EMITTER is written as
 * AppMetrics->EMITTER.
 */
package ru.telvolin.analytics.sdk.logger

internal object Tags {

    const val MTS_ANALYTICS = "APP_METRICS"

    const val EVENTS_CACHE = "EVENTS_CACHE"
    const val ERRORS_CACHE = "ERRORS_CACHE"
    const val EMITTER = "EMITTER"

    const val CRASHES = "CRASHES"

    //всё что связанно с локейшеном
    const val LOCATION = "LOCATION"
}
