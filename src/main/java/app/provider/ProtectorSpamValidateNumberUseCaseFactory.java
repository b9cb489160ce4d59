/*
 * Supplies ProtectorSpamValidateNumberUseCase instances for dependency injection: get() takes a
 * PhoneNumberFormatter from the injected provider and wraps it in a new
 * ProtectorSpamValidateNumberUseCaseImpl on every call.
 */
package app.provider;

import app.phone.PhoneNumberFormatter;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import usecase.ProtectorSpamValidateNumberUseCase;
import usecase.ProtectorSpamValidateNumberUseCaseImpl;

public final class ProtectorSpamValidateNumberUseCaseFactory implements dagger.internal.Factory {
    private final Provider<PhoneNumberFormatter> phoneFormattingUtilProvider;

    public ProtectorSpamValidateNumberUseCaseFactory(Provider<PhoneNumberFormatter> provider) {
        this.phoneFormattingUtilProvider = provider;
    }

    public static ProtectorSpamValidateNumberUseCaseFactory create(Provider<PhoneNumberFormatter> provider) {
        return new ProtectorSpamValidateNumberUseCaseFactory(provider);
    }

    public static ProtectorSpamValidateNumberUseCase provideProtectorSpamValidateNumberUseCase(PhoneNumberFormatter phoneNumberFormatter) {
        // The null check reports the parameter as "phoneFormattingUtil", matching the field rather
        // than the Java parameter name, so that is the name a failure message shows.
        Intrinsics.checkNotNullParameter(phoneNumberFormatter, "phoneFormattingUtil");
        return new ProtectorSpamValidateNumberUseCaseImpl(phoneNumberFormatter);
    }

    @Override // javax.inject.Provider
    public final ProtectorSpamValidateNumberUseCase get() {
        return provideProtectorSpamValidateNumberUseCase(this.phoneFormattingUtilProvider.get());
    }
}
