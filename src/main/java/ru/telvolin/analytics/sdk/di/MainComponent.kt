/*
 * Dagger graph root built by its factory from the Context, the MtsAnalyticsConfig and an
 * IsMainProcess-qualified Boolean, all bound as instances; inject fills a DiProviderWrapper from
 * the graph.
 */
package ru.telvolin.analytics.sdk.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.providers.DiProviderWrapper

@Singleton
interface MainComponent {

    fun inject(provider: DiProviderWrapper)

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance context: Context,
            @BindsInstance config: MtsAnalyticsConfig,
            @BindsInstance @IsMainProcess isMainProcess: Boolean
        ): MainComponent
    }
}
