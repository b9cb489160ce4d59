/*
 * Supplies ProtectorSpamSendNumberUseCase instances for dependency injection: get() takes a
 * repository from the injected provider and wraps it in a new ProtectorSpamSendNumberUseCaseImpl
 * on every call.
 */
package app.provider;

import config.fetch.ProtectorSpamRepository;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import usecase.ProtectorSpamSendNumberUseCase;
import usecase.ProtectorSpamSendNumberUseCaseImpl;

public final class ProtectorSpamSendNumberUseCaseFactory implements dagger.internal.Factory {
    private final Provider<ProtectorSpamRepository> repositoryProvider;

    public ProtectorSpamSendNumberUseCaseFactory(Provider<ProtectorSpamRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static ProtectorSpamSendNumberUseCaseFactory create(Provider<ProtectorSpamRepository> provider) {
        return new ProtectorSpamSendNumberUseCaseFactory(provider);
    }

    /**
     * A null repository fails here with a NullPointerException naming "repository", so the Impl
     * constructor is never reached with null.
     */
    public static ProtectorSpamSendNumberUseCase provideProtectorSpamSendNumberUseCase(ProtectorSpamRepository protectorSpamRepository) {
        Intrinsics.checkNotNullParameter(protectorSpamRepository, "repository");
        return new ProtectorSpamSendNumberUseCaseImpl(protectorSpamRepository);
    }

    @Override // javax.inject.Provider
    public final ProtectorSpamSendNumberUseCase get() {
        return provideProtectorSpamSendNumberUseCase(this.repositoryProvider.get());
    }
}
