/*
 * Exposes the ErrorEventDao held by AnalyticsDatabase as an injectable binding. get() resolves the
 * database from its provider and asks it for the DAO through the static provide method.
 */
package app.analytics.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.emitter.dao.ErrorEventDao;

public final class ErrorEventDaoFactory implements Factory<ErrorEventDao> {
  private final EmitterModule module;

  private final Provider<AnalyticsDatabase> databaseProvider;

  public ErrorEventDaoFactory(EmitterModule module,
      Provider<AnalyticsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ErrorEventDao get() {
    return provideErrorEventDao(module, databaseProvider.get());
  }

  public static ErrorEventDaoFactory create(EmitterModule module,
      Provider<AnalyticsDatabase> databaseProvider) {
    return new ErrorEventDaoFactory(module, databaseProvider);
  }

  public static ErrorEventDao provideErrorEventDao(EmitterModule instance,
      AnalyticsDatabase database) {
    // The DAO is taken directly from the database, and the module instance is ignored. Since this
    // code does not guarantee the accessor's result, the result is null-checked before it is
    // returned.
    ErrorEventDao dao = database.errorEventDao();
    // The DAO is passed to Preconditions.checkNotNullFromProvides before it is returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
