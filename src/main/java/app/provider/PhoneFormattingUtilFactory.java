/*
 * Supplies PhoneNumberFormatter instances for dependency injection: get() takes a Context from the
 * injected provider and passes it to the static provide method, which builds a new formatter on
 * every call.
 */
package app.provider;

import android.content.Context;

import app.phone.PhoneNumberFormatter;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneFormattingUtilFactory implements dagger.internal.Factory {
    private final Provider<Context> contextProvider;

    public PhoneFormattingUtilFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PhoneFormattingUtilFactory create(Provider<Context> provider) {
        return new PhoneFormattingUtilFactory(provider);
    }

    /**
     * A null context fails here with a NullPointerException naming "context", before the formatter
     * is constructed.
     */
    public static PhoneNumberFormatter providePhoneFormattingUtil$app_release(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new PhoneNumberFormatter(context);
    }

    @Override // javax.inject.Provider
    public final PhoneNumberFormatter get() {
        return providePhoneFormattingUtil$app_release(this.contextProvider.get());
    }
}
