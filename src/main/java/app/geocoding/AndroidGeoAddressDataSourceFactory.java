/*
 * Dagger factory for AndroidGeoAddressDataSource. Each get() call pulls a Context and a
 * LibBuildConfig from the providers and builds a new source, so this factory caches no instance.
 * create wraps the providers, and newInstance builds from plain values.
 */
package app.geocoding;

import android.content.Context;

import javax.inject.Provider;

import ru.telvolin.analytics.sdk.config.LibBuildConfig;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidGeoAddressDataSourceFactory implements dagger.internal.Factory {
  private final Provider<Context> contextProvider;

  private final Provider<LibBuildConfig> libConfigProvider;

  public AndroidGeoAddressDataSourceFactory(Provider<Context> contextProvider,
      Provider<LibBuildConfig> libConfigProvider) {
    this.contextProvider = contextProvider;
    this.libConfigProvider = libConfigProvider;
  }

  @Override
  public AndroidGeoAddressDataSource get() {
    // Both providers are read on every call, so their own scoping decides whether the same context
    // and config are reused.
    return newInstance(contextProvider.get(), libConfigProvider.get());
  }

  public static AndroidGeoAddressDataSourceFactory create(Provider<Context> contextProvider,
      Provider<LibBuildConfig> libConfigProvider) {
    return new AndroidGeoAddressDataSourceFactory(contextProvider, libConfigProvider);
  }

  // Builds straight from the given values without any provider; get() delegates here.
  public static AndroidGeoAddressDataSource newInstance(Context context,
      LibBuildConfig libConfig) {
    return new AndroidGeoAddressDataSource(context, libConfig);
  }
}
