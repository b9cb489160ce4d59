/*
 * Dagger factory that builds a new ClientCertProvider from the injected Context on each get(), so
 * the factory itself never shares one instance between calls. create() wraps the Context provider,
 * and newInstance() constructs one directly.
 */
package app.clientcert;

import android.content.Context;

import javax.inject.Provider;

public final class ClientCertificateProviderFactory implements dagger.internal.Factory<ClientCertProvider> {
    private final Provider<Context> contextProvider;

    @Override
    public ClientCertProvider get() {
        return newInstance(this.contextProvider.get());
    }

    public ClientCertificateProviderFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ClientCertificateProviderFactory create(Provider<Context> provider) {
        return new ClientCertificateProviderFactory(provider);
    }

    public static ClientCertProvider newInstance(Context context) {
        return new ClientCertProvider(context);
    }
}
