/*
 * Supplies a CommonEventsRepository for dependency injection. get asks the DAO provider for a DAO
 * on every call and wraps it in a new CommonEventsRepositoryImpl, so each call returns a different
 * repository.
 */
package modules;

import javax.inject.Provider;

import app.analytics.di.EmitterModule;
import app.errors.CommonEventsRepositoryImpl;
import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.emitter.dao.CommonEventDao;
import ru.telvolin.analytics.sdk.emitter.repositories.CommonEventsRepository;

/** Wraps the common-event DAO in its repository. */
public final class CommonEventsRepositoryFactory implements Factory<CommonEventsRepository> {
    private final EmitterModule module;
    private final Provider<CommonEventDao> daoProvider;

    public CommonEventsRepositoryFactory(EmitterModule module, Provider<CommonEventDao> daoProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
    }

    @Override
    public CommonEventsRepository get() {
        return provideCommonEventsRepository(module, daoProvider.get());
    }

    /**
     * create does the same as the constructor; provideCommonEventsRepository lets code that
     * already holds a DAO skip the provider.
     */
    public static CommonEventsRepositoryFactory create(EmitterModule module, Provider<CommonEventDao> daoProvider) {
        return new CommonEventsRepositoryFactory(module, daoProvider);
    }

    public static CommonEventsRepository provideCommonEventsRepository(EmitterModule module, CommonEventDao dao) {
        // Throws NullPointerException when module is null; the module plays no other part in the
        // result.
        module.getClass();
        return new CommonEventsRepositoryImpl(dao);
    }
}
