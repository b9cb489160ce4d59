/*
 * Builds the EmitterConfigRepository binding by wrapping an EmitterConfigDao from its provider in
 * EmitterConfigRepositoryImpl. get() resolves the DAO and calls the static provide method, which
 * component code may also call directly with a DAO it already holds.
 */
package app.analytics.di;

import javax.inject.Provider;

import app.errors.EmitterConfigRepositoryImpl;
import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.emitter.dao.EmitterConfigDao;
import ru.telvolin.analytics.sdk.emitter.repositories.EmitterConfigRepository;

public final class EmitterConfigRepositoryFactory implements Factory<EmitterConfigRepository> {
  private final EmitterModule module;

  private final Provider<EmitterConfigDao> daoProvider;

  public EmitterConfigRepositoryFactory(EmitterModule module,
      Provider<EmitterConfigDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public EmitterConfigRepository get() {
    return provideEmitterConfigRepository(module, daoProvider.get());
  }

  public static EmitterConfigRepositoryFactory create(EmitterModule module,
      Provider<EmitterConfigDao> daoProvider) {
    return new EmitterConfigRepositoryFactory(module, daoProvider);
  }

  public static EmitterConfigRepository provideEmitterConfigRepository(EmitterModule instance,
      EmitterConfigDao dao) {
    // The module instance is accepted but not consulted, and because the repository comes straight
    // from a constructor, no null check follows.
    return new EmitterConfigRepositoryImpl(dao);
  }
}
