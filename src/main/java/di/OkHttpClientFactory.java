/*
 * Dagger factory that supplies an OkHttpClientHolder built from an SslContextProvider and a
 * TrustManagerProvider; get() resolves both from the injected providers on every call and passes
 * them to provideOkHttpClientProvider. Unlike the other factories in this package, it holds no
 * module.
 */
package di;

import javax.inject.Provider;

import app.clientcert.OkHttpClientHolder;
import app.clientcert.SslContextProvider;
import app.clientcert.TrustManagerProvider;

import dagger.internal.Factory;

public final class OkHttpClientFactory implements Factory<OkHttpClientHolder> {
    private final Provider<SslContextProvider> myMtsSslContextProvider;
    private final Provider<TrustManagerProvider> trustManagerProvider;

    public OkHttpClientFactory(Provider<SslContextProvider> provider, Provider<TrustManagerProvider> provider2) {
        this.myMtsSslContextProvider = provider;
        this.trustManagerProvider = provider2;
    }

    public static OkHttpClientFactory create(Provider<SslContextProvider> provider, Provider<TrustManagerProvider> provider2) {
        return new OkHttpClientFactory(provider, provider2);
    }

    public static OkHttpClientHolder provideOkHttpClientProvider(SslContextProvider sslContextProvider, TrustManagerProvider trustManagerProvider) {
        // Builds a new holder per call; the SSL context provider comes first and the trust manager
        // provider second, matching the holder's constructor.
        return new OkHttpClientHolder(sslContextProvider, trustManagerProvider);
    }

    @Override // javax.inject.Provider
    public OkHttpClientHolder get() {
        return provideOkHttpClientProvider(this.myMtsSslContextProvider.get(), this.trustManagerProvider.get());
    }
}
