/*
 * Builds the ErrorEventsRepository from two sources: an ErrorEventDao and a
 * CachedCrashesDataSource, the type that CachedCrashesDataSourceFactory produces. get() resolves
 * both providers on each call and passes them to the static provide method, which constructs
 * ErrorEventsRepositoryImpl.
 */
package app.analytics.di;

import javax.inject.Provider;

import app.errors.ErrorEventsRepositoryImpl;
import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.crashes.files.CachedCrashesDataSource;
import ru.telvolin.analytics.sdk.emitter.dao.ErrorEventDao;
import ru.telvolin.analytics.sdk.emitter.repositories.ErrorEventsRepository;

public final class ErrorEventRepositoryFactory implements Factory<ErrorEventsRepository> {
  private final EmitterModule module;

  private final Provider<ErrorEventDao> daoProvider;

  private final Provider<CachedCrashesDataSource> cachedCrashesSourceProvider;

  public ErrorEventRepositoryFactory(EmitterModule module, Provider<ErrorEventDao> daoProvider,
      Provider<CachedCrashesDataSource> cachedCrashesSourceProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.cachedCrashesSourceProvider = cachedCrashesSourceProvider;
  }

  @Override
  public ErrorEventsRepository get() {
    // The DAO is resolved before the crash source, and both are fetched on every call. Each get()
    // therefore yields a new repository built around whatever instances the providers return.
    return provideErrorEventRepository(module, daoProvider.get(), cachedCrashesSourceProvider.get());
  }

  public static ErrorEventRepositoryFactory create(EmitterModule module,
      Provider<ErrorEventDao> daoProvider,
      Provider<CachedCrashesDataSource> cachedCrashesSourceProvider) {
    return new ErrorEventRepositoryFactory(module, daoProvider, cachedCrashesSourceProvider);
  }

  public static ErrorEventsRepository provideErrorEventRepository(EmitterModule instance,
      ErrorEventDao dao, CachedCrashesDataSource cachedCrashesSource) {
    // The module parameter is not used, and direct construction means no null check is needed.
    return new ErrorEventsRepositoryImpl(dao, cachedCrashesSource);
  }
}
