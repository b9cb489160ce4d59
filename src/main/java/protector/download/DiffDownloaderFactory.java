/*
 * Dagger factory that builds a DiffDownloader from five providers. get resolves every provider
 * again on each call, so each call yields a new instance built from whatever those providers
 * return at that moment. The static create and newInstance serve callers that hold providers or
 * already-resolved objects.
 */
package protector.download;

import javax.inject.Provider;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import analytics.AnalyticsTracker;
import app.prefs.repo.AppPreferences;
import app.session.Configurator;
import com.telvolin.who_calls.base.EmptyMarker;

public final class DiffDownloaderFactory implements Factory<DiffDownloader> {

    private final Provider<EmptyMarker> applicationInfoHolderProvider;

    private final Provider<Configurator> callerIdServerProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<AppPreferences> settingsRepositoryProvider;

    private final Provider<OkHttpClient.Builder> okHttpClientProvider;

    public DiffDownloaderFactory(Provider<AppPreferences> settingsRepositoryProvider, Provider<Configurator> callerIdServerProvider, Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<EmptyMarker> applicationInfoHolderProvider) {
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.callerIdServerProvider = callerIdServerProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.analyticsProvider = analyticsProvider;
        this.applicationInfoHolderProvider = applicationInfoHolderProvider;
    }

    @Override
    public DiffDownloader get() {
        // Arguments go in the DiffDownloader constructor's order: preferences, configurator,
        // client builder, analytics, then the EmptyMarker.
        return DiffDownloaderFactory.newInstance((AppPreferences) this.settingsRepositoryProvider.get(), (Configurator) this.callerIdServerProvider.get(), (OkHttpClient.Builder) this.okHttpClientProvider.get(), (AnalyticsTracker) this.analyticsProvider.get(), (EmptyMarker) this.applicationInfoHolderProvider.get());
    }

    public static DiffDownloaderFactory create(Provider<AppPreferences> appPreferencesProvider, Provider<Configurator> configuratorProvider, Provider<OkHttpClient.Builder> builderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<EmptyMarker> emptyMarkerProvider) {
        // Arguments are passed positionally in constructor order, which differs from the order the
        // fields are declared in.
        return new DiffDownloaderFactory(appPreferencesProvider, configuratorProvider, builderProvider, analyticsTrackerProvider, emptyMarkerProvider);
    }

    /**
     * Skips providers entirely and builds directly from dependencies the caller already holds.
     */
    public static DiffDownloader newInstance(AppPreferences settingsRepository, Configurator callerIdServerProvider, OkHttpClient.Builder okHttpClient, AnalyticsTracker analytics, EmptyMarker applicationInfoHolder) {
        return new DiffDownloader(settingsRepository, callerIdServerProvider, okHttpClient, analytics, applicationInfoHolder);
    }
}
