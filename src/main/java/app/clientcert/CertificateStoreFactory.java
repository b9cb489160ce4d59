/*
 * Dagger factory that creates a new CertificateStore from the injected Context on every get()
 * call. create() wraps a Context provider, and newInstance() builds a store directly.
 */
package app.clientcert;

import android.content.Context;

import javax.inject.Provider;

public final class CertificateStoreFactory implements dagger.internal.Factory<CertificateStore> {
    private final Provider<Context> contextProvider;

    @Override
    public CertificateStore get() {
        return newInstance(this.contextProvider.get());
    }

    public CertificateStoreFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static CertificateStoreFactory create(Provider<Context> provider) {
        return new CertificateStoreFactory(provider);
    }

    public static CertificateStore newInstance(Context context) {
        return new CertificateStore(context);
    }
}
