/*
 * Supplies the session controller by delegating to SessionModule. The factory holds the module and
 * six providers. get() resolves them and passes the values to the static provideSessionController,
 * which calls the module method of the same name and rejects a null result. That module method
 * checks the object dependencies and picks a real or an empty controller from the isMainProcess
 * flag.
 */
package app.analytics.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.autodata.lifecycle.LifecycleDataSource;
import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider;
import ru.telvolin.analytics.sdk.core.datetime.TimeSource;
import ru.telvolin.analytics.sdk.session.SessionController;
import ru.telvolin.analytics.sdk.session.SessionRepository;

public final class SessionControllerFactory implements Factory {
    private final SessionModule module;
    private final Provider<DispatcherProvider> dispatchersProvider;
    /**
     * Both clock providers have the type Provider<TimeSource>, so only their position tells them
     * apart: elapsed comes first, current second. Swapping them at construction would compile and
     * silently swap the clocks.
     */
    private final Provider<TimeSource> elapsedTimeProvider;
    private final Provider<TimeSource> currentTimeProvider;
    private final Provider<SessionRepository> sessionRepositoryProvider;
    private final Provider<LifecycleDataSource> lifecycleProvider;
    /**
     * The flag is boxed. get() unboxes it when passing it on, so a null from this provider throws
     * NullPointerException there, before the module is called.
     */
    private final Provider<Boolean> isMainProcessProvider;

    public SessionControllerFactory(
            SessionModule module,
            Provider<DispatcherProvider> dispatchersProvider,
            Provider<TimeSource> elapsedTimeProvider,
            Provider<TimeSource> currentTimeProvider,
            Provider<SessionRepository> sessionRepositoryProvider,
            Provider<LifecycleDataSource> lifecycleProvider,
            Provider<Boolean> isMainProcessProvider
    ) {
        this.module = module;
        this.dispatchersProvider = dispatchersProvider;
        this.elapsedTimeProvider = elapsedTimeProvider;
        this.currentTimeProvider = currentTimeProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.isMainProcessProvider = isMainProcessProvider;
    }

    public static SessionControllerFactory create(
            SessionModule module,
            Provider<DispatcherProvider> dispatchersProvider,
            Provider<TimeSource> elapsedTimeProvider,
            Provider<TimeSource> currentTimeProvider,
            Provider<SessionRepository> sessionRepositoryProvider,
            Provider<LifecycleDataSource> lifecycleProvider,
            Provider<Boolean> isMainProcessProvider
    ) {
        return new SessionControllerFactory(module, dispatchersProvider, elapsedTimeProvider, currentTimeProvider, sessionRepositoryProvider, lifecycleProvider, isMainProcessProvider);
    }

    public static SessionController provideSessionController(
            SessionModule module,
            DispatcherProvider dispatchers,
            TimeSource elapsedTime,
            TimeSource currentTime,
            SessionRepository sessionRepository,
            LifecycleDataSource lifecycle,
            boolean isMainProcess
    ) {
        // There is no getClass() check, because calling the module's method already dereferences
        // it. The parameters are not checked in this method; SessionModule checks its five object
        // parameters.
        SessionController controller = module.provideSessionController(dispatchers, elapsedTime, currentTime, sessionRepository, lifecycle, isMainProcess);
        dagger.internal.Preconditions.checkNotNullFromProvides(controller);
        return controller;
    }

    @Override
    public SessionController get() {
        // Providers are resolved in argument order, so if one throws, the later ones are never
        // asked.
        return provideSessionController(
                module,
                dispatchersProvider.get(),
                elapsedTimeProvider.get(),
                currentTimeProvider.get(),
                sessionRepositoryProvider.get(),
                lifecycleProvider.get(),
                isMainProcessProvider.get()
        );
    }
}
