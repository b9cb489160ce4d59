/*
 * Dagger factory that pulls the trust-manager and certificate providers on every get() and builds
 * a new SslContextHolder. The holder's constructor initialises its SSLContext at once, so each
 * get() loads client credentials and parses the trusted certificates again. The constructor and
 * create() take the trust-manager provider first.
 */
package app.clientcert;

import javax.inject.Provider;

public final class SslContextHolderFactory implements dagger.internal.Factory<SslContextHolder> {
    private final Provider<CertProvider> clientCertificateHolderProvider;
    private final Provider<TrustManagerProvider> trustManagerProvider;

    @Override
    public SslContextHolder get() {
        return newInstance(this.trustManagerProvider.get(), this.clientCertificateHolderProvider.get());
    }

    public SslContextHolderFactory(Provider<TrustManagerProvider> provider, Provider<CertProvider> provider2) {
        this.trustManagerProvider = provider;
        this.clientCertificateHolderProvider = provider2;
    }

    public static SslContextHolderFactory create(Provider<TrustManagerProvider> provider, Provider<CertProvider> provider2) {
        return new SslContextHolderFactory(provider, provider2);
    }

    public static SslContextHolder newInstance(TrustManagerProvider trustManagerProvider, CertProvider certProvider) {
        return new SslContextHolder(trustManagerProvider, certProvider);
    }
}
