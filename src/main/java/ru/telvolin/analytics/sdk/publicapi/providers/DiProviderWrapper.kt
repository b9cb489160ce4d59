package ru.telvolin.analytics.sdk.publicapi.providers

import javax.inject.Inject

/**
 * Этот класс используется в целях инжектирования провайдера.
 */
class DiProviderWrapper {

    /**
     * lateinit has no default. Reading this before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mtsAnalyticsProvider: MtsAnalyticsProvider
}
