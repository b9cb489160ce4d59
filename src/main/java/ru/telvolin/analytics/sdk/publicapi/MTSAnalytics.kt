/*
 * Keeps one analytics instance per flowId and hands out its provider. Construction logs, builds
 * the DI component with a flag saying whether the current process name equals the package name,
 * and injects the wrapper holding the provider. getInstance then applies the passed config to the
 * provider on every call, including repeat calls for a flowId that already has an instance.
 */
package ru.telvolin.analytics.sdk.publicapi

import android.content.Context
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import ru.telvolin.analytics.sdk.di.MainComponent
import ru.telvolin.analytics.sdk.di.MainComponents
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.providers.DiProviderWrapper
import ru.telvolin.analytics.sdk.publicapi.providers.MtsAnalyticsProvider
import app.design.viewfinder.ViewFinder

class MTSAnalytics private constructor(context: Context, config: MtsAnalyticsConfig) {
    private val diProviderWrapper: DiProviderWrapper

    companion object {
        private val instances = ConcurrentHashMap<String, MTSAnalytics>()

        @JvmStatic
        fun getInstance(context: Context, config: MtsAnalyticsConfig): MtsAnalyticsProvider {
            var instance = instances[config.flowId]
            if (instance == null) {
                instance = MTSAnalytics(context, config)
                // If another thread stored an instance for this flowId first, that one wins and
                // the one just built is discarded.
                val old = instances.putIfAbsent(config.flowId, instance)
                if (old != null) {
                    instance = old
                }
            }
            // The non-null assertion holds because both branches above leave instance set.
            val provider = instance!!.provider()
            provider.updateConfig(config)
            return provider
        }
    }

    init {
        Log.d("MTS_ANALYTICS", "Init instance:$this")
        Log.d(
            "MTS_ANALYTICS",
            "Init for process:${ViewFinder.processName(context)}, package:${context.packageName}, config:$config"
        )
        val component: MainComponent = MainComponents.factory()
            .create(context, config, ViewFinder.processName(context) == context.packageName)
        // обращение к Component DI для инициализации ресурсов
        diProviderWrapper = DiProviderWrapper()
        component.inject(diProviderWrapper)
    }

    private fun provider(): MtsAnalyticsProvider {
        return diProviderWrapper.mtsAnalyticsProvider
    }

}
