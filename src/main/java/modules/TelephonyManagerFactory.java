/*
 * Supplies the TelephonyManager system service for dependency injection: each get takes a Context
 * from the provider and looks the service up on it.
 */
package modules;

import android.content.Context;
import android.telephony.TelephonyManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/** The platform TelephonyManager of the application context. */
public final class TelephonyManagerFactory implements Factory<TelephonyManager> {
    private final Provider<Context> contextProvider;

    public TelephonyManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public TelephonyManager get() {
        // No instance is kept, so every call repeats the lookup.
        return provideTelephonyManager(contextProvider.get());
    }

    public static TelephonyManagerFactory create(Provider<Context> contextProvider) {
        return new TelephonyManagerFactory(contextProvider);
    }

    public static TelephonyManager provideTelephonyManager(Context context) {
        // The lookup uses the TELEPHONY_SERVICE name and casts the result to TelephonyManager.
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
