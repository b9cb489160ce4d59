/*
 * Builds the crash cache data source for dependency injection. get() pulls a Context and a
 * TimeSource from its providers on every call and hands them to CrashesDataSourceModule, which
 * creates the object. The static create and provide methods let component code build the factory,
 * or call the module directly, without extra wiring.
 */
package app.analytics.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.core.datetime.TimeSource;
import ru.telvolin.analytics.sdk.crashes.files.CachedCrashesDataSource;

public final class CachedCrashesDataSourceFactory implements Factory<CachedCrashesDataSource> {
  private final CrashesDataSourceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TimeSource> timeSourceProvider;

  public CachedCrashesDataSourceFactory(CrashesDataSourceModule module,
      Provider<Context> contextProvider, Provider<TimeSource> timeSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.timeSourceProvider = timeSourceProvider;
  }

  @Override
  public CachedCrashesDataSource get() {
    // Both providers are resolved on each get(), so any reuse of a single instance comes from the
    // providers or from scoping applied around this factory, not from this class.
    return provideCachedCrashesDataSource(module, contextProvider.get(), timeSourceProvider.get());
  }

  public static CachedCrashesDataSourceFactory create(CrashesDataSourceModule module,
      Provider<Context> contextProvider, Provider<TimeSource> timeSourceProvider) {
    return new CachedCrashesDataSourceFactory(module, contextProvider, timeSourceProvider);
  }

  public static CachedCrashesDataSource provideCachedCrashesDataSource(
      CrashesDataSourceModule instance, Context context, TimeSource timeSource) {
    CachedCrashesDataSource source = instance.provideCachedCrashesDataSource(context, timeSource);
    // The source is passed to Preconditions.checkNotNullFromProvides before it is returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
