/*
 * Injects an MtsAnalyticsProvider into a DiProviderWrapper's field for Dagger. injectMembers asks
 * the stored Provider for a value on every call and hands it to the static setter. The static
 * setter can also be called directly with an instance already in hand, with no Provider involved.
 */
package ru.telvolin.analytics.sdk.publicapi.providers;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DiProviderWrapper_MembersInjector
        implements MembersInjector<DiProviderWrapper> {
    private final Provider<MtsAnalyticsProvider> mtsAnalyticsProvider;

    public DiProviderWrapper_MembersInjector(Provider<MtsAnalyticsProvider> provider) {
        this.mtsAnalyticsProvider = provider;
    }

    public static MembersInjector<DiProviderWrapper> create(Provider<MtsAnalyticsProvider> provider) {
        return new DiProviderWrapper_MembersInjector(provider);
    }

    public static void injectMtsAnalyticsProvider(DiProviderWrapper diProviderWrapper, MtsAnalyticsProvider mtsAnalyticsProvider) {
        diProviderWrapper.mtsAnalyticsProvider = mtsAnalyticsProvider;
    }

    public void injectMembers(DiProviderWrapper diProviderWrapper) {
        injectMtsAnalyticsProvider(diProviderWrapper, mtsAnalyticsProvider.get());
    }
}
