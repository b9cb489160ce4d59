/*
 * Supplies ProtectorSpamRepository instances for dependency injection by building a
 * ProtectorSpamRepositoryImpl from four injected dependencies. get() reads each of the four
 * providers once per call and passes the values, in constructor order, to the static provide
 * method, so every call yields a new repository. Callers that already hold the four dependencies
 * can call the static method directly.
 */
package app.provider;

import app.session.CallerIdProvider;

import com.telvolin.who_calls.base.EmptyMarker;

import config.fetch.ConfigApi;
import config.fetch.ProtectorSpamRepository;
import config.fetch.ProtectorSpamRepositoryImpl;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ProtectorSpamRepositoryFactory implements dagger.internal.Factory {
    private final Provider<EmptyMarker> applicationInfoHolderProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<ConfigApi> protectorSpamApiProvider;
    private final Provider<CallerIdProvider> uuidProvider;

    public ProtectorSpamRepositoryFactory(Provider<ConfigApi> protectorSpamApiProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<EmptyMarker> applicationInfoHolderProvider, Provider<CallerIdProvider> uuidProvider) {
        this.protectorSpamApiProvider = protectorSpamApiProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.applicationInfoHolderProvider = applicationInfoHolderProvider;
        this.uuidProvider = uuidProvider;
    }

    public static ProtectorSpamRepositoryFactory create(Provider<ConfigApi> provider, Provider<CoroutineDispatcher> provider2, Provider<EmptyMarker> provider3, Provider<CallerIdProvider> provider4) {
        return new ProtectorSpamRepositoryFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Each argument is null-checked before construction, but the failure message uses the names
     * "protectorSpamApi", "dispatcher", "applicationInfoHolder" and "uuidProvider" rather than the
     * Java parameter names, so a null EmptyMarker is reported as applicationInfoHolder.
     */
    public static ProtectorSpamRepository provideProtectorSpamRepository(ConfigApi configApi, CoroutineDispatcher dispatcher, EmptyMarker emptyMarker, CallerIdProvider callerIdProvider) {
        Intrinsics.checkNotNullParameter(configApi, "protectorSpamApi");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(emptyMarker, "applicationInfoHolder");
        Intrinsics.checkNotNullParameter(callerIdProvider, "uuidProvider");
        return new ProtectorSpamRepositoryImpl(configApi, dispatcher, emptyMarker, callerIdProvider);
    }

    @Override // javax.inject.Provider
    public final ProtectorSpamRepository get() {
        return provideProtectorSpamRepository(this.protectorSpamApiProvider.get(), this.dispatcherProvider.get(), this.applicationInfoHolderProvider.get(), this.uuidProvider.get());
    }
}
