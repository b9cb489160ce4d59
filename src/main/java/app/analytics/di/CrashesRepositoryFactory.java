/*
 * Builds the crash repository from four inputs: dispatchers, a cached crash-file source, an
 * uncaught-exception source and the session DAO. The factory stores a provider for each input,
 * along with the module. get() resolves the providers and hands the values to the static
 * provideCrashesRepository, which null-checks each one and constructs a CrashesRepositoryImpl.
 * Nothing is cached here, so each get() resolves every provider again and returns a new
 * repository.
 */
package app.analytics.di;

import javax.inject.Provider;

import app.coroutines2.CrashesRepositoryImpl;
import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider;
import ru.telvolin.analytics.sdk.crashes.CrashesRepository;
import ru.telvolin.analytics.sdk.crashes.files.CachedCrashesDataSource;
import ru.telvolin.analytics.sdk.crashes.uncaughtexceptions.UncaughtExceptionsDataSource;
import ru.telvolin.analytics.sdk.session.data.dao.SessionDao;

public final class CrashesRepositoryFactory implements Factory {
    private final CrashesDataSourceModule module;
    private final Provider<DispatcherProvider> dispatchersProvider;
    private final Provider<CachedCrashesDataSource> cachedCrashesSourceProvider;
    private final Provider<UncaughtExceptionsDataSource> uncaughtExceptionsSourceProvider;
    private final Provider<SessionDao> sessionDaoProvider;

    public CrashesRepositoryFactory(
            CrashesDataSourceModule module,
            Provider<DispatcherProvider> dispatchersProvider,
            Provider<CachedCrashesDataSource> cachedCrashesSourceProvider,
            Provider<UncaughtExceptionsDataSource> uncaughtExceptionsSourceProvider,
            Provider<SessionDao> sessionDaoProvider
    ) {
        this.module = module;
        this.dispatchersProvider = dispatchersProvider;
        this.cachedCrashesSourceProvider = cachedCrashesSourceProvider;
        this.uncaughtExceptionsSourceProvider = uncaughtExceptionsSourceProvider;
        this.sessionDaoProvider = sessionDaoProvider;
    }

    public static CrashesRepositoryFactory create(
            CrashesDataSourceModule module,
            Provider<DispatcherProvider> dispatchersProvider,
            Provider<CachedCrashesDataSource> cachedCrashesSourceProvider,
            Provider<UncaughtExceptionsDataSource> uncaughtExceptionsSourceProvider,
            Provider<SessionDao> sessionDaoProvider
    ) {
        return new CrashesRepositoryFactory(
                module,
                dispatchersProvider,
                cachedCrashesSourceProvider,
                uncaughtExceptionsSourceProvider,
                sessionDaoProvider
        );
    }

    public static CrashesRepository provideCrashesRepository(
            CrashesDataSourceModule module,
            DispatcherProvider dispatchers,
            CachedCrashesDataSource cachedCrashesSource,
            UncaughtExceptionsDataSource uncaughtExceptionsSource,
            SessionDao sessionDao
    ) {
        // The module plays no part in building the repository; dereferencing it just makes a null
        // module fail before any other work.
        module.getClass();
        // Each dependency is checked before construction, so a null from any provider fails here,
        // with the parameter named, not later inside the repository.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cachedCrashesSource, "cachedCrashesSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uncaughtExceptionsSource, "uncaughtExceptionsSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionDao, "sessionDao");
        // The arguments follow the constructor's order: dispatchers, cached crashes, uncaught
        // exceptions, session DAO.
        return new CrashesRepositoryImpl(
                dispatchers,
                cachedCrashesSource,
                uncaughtExceptionsSource,
                sessionDao
        );
    }

    @Override
    public CrashesRepository get() {
        // Providers are resolved left to right, so if one throws, the ones after it are never
        // called.
        return provideCrashesRepository(
                module,
                dispatchersProvider.get(),
                cachedCrashesSourceProvider.get(),
                uncaughtExceptionsSourceProvider.get(),
                sessionDaoProvider.get()
        );
    }
}
