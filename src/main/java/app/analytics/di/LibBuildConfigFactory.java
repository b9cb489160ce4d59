/*
 * Supplies LibBuildConfig through a stateless factory. create() returns the shared copy from
 * LibBuildConfigHolder, and get() builds a new LibBuildConfigImpl each time.
 */
package app.analytics.di;

import app.config.LibBuildConfigImpl;
import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.config.LibBuildConfig;

public final class LibBuildConfigFactory implements Factory<LibBuildConfig> {
  @Override
  public LibBuildConfig get() {
    return provideLibBuildConfig();
  }

  public static LibBuildConfigFactory create() {
    return LibBuildConfigHolder.factory;
  }

  public static LibBuildConfig provideLibBuildConfig() {
    return new LibBuildConfigImpl();
  }
}
