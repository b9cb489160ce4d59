/*
 * Builds the PreferenceRepository from a DispatcherProvider and a PreferenceDao. get() resolves
 * both providers on each call and passes them to the static provide method, which constructs
 * PreferenceRepositoryImpl directly.
 */
package app.analytics.di;

import javax.inject.Provider;

import app.prefs2.PreferenceRepositoryImpl;
import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider;
import ru.telvolin.analytics.sdk.preferences.dao.PreferenceDao;
import ru.telvolin.analytics.sdk.preferences.repository.PreferenceRepository;

public final class PreferenceRepositoryFactory implements Factory<PreferenceRepository> {
  private final PreferenceModule module;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<PreferenceDao> preferenceDaoProvider;

  public PreferenceRepositoryFactory(PreferenceModule module,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PreferenceDao> preferenceDaoProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.preferenceDaoProvider = preferenceDaoProvider;
  }

  @Override
  public PreferenceRepository get() {
    // The dispatchers are resolved before the DAO, and each call yields a fresh repository unless
    // scoping is applied around this factory.
    return providePreferenceRepository(module, dispatchersProvider.get(), preferenceDaoProvider.get());
  }

  public static PreferenceRepositoryFactory create(PreferenceModule module,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PreferenceDao> preferenceDaoProvider) {
    return new PreferenceRepositoryFactory(module, dispatchersProvider, preferenceDaoProvider);
  }

  public static PreferenceRepository providePreferenceRepository(PreferenceModule instance,
      DispatcherProvider dispatchers, PreferenceDao preferenceDao) {
    // The PreferenceModule instance is not used, and direct construction cannot return null, so no
    // null check follows.
    return new PreferenceRepositoryImpl(dispatchers, preferenceDao);
  }
}
