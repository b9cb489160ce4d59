/*
 * Builds a TLS SSLContext that presents the client certificate from the CertProvider and trusts
 * the CertificateStore's certificates. The constructor builds it once, and OkHttpClientHolder runs
 * initSslContext again before reading sslContext. If credentials cannot be loaded or
 * initialisation fails, sslContext is left null.
 */
package app.clientcert;

import java.security.KeyManagementException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class SslContextHolder implements SslContextProvider {
    public final TrustManagerProvider trustManagerProvider;
    public final CertProvider clientCertificateHolder;
    /**
     * Reassigned on every initSslContext call; null after a failed setup, which OkHttpClientHolder
     * reads as keeping default TLS.
     */
    public SSLContext sslContext;

    public SslContextHolder(TrustManagerProvider trustManagerProvider, CertProvider certProvider) {
        Intrinsics.checkNotNullParameter(trustManagerProvider, "trustManagerProvider");
        Intrinsics.checkNotNullParameter(certProvider, "clientCertificateHolder");
        this.trustManagerProvider = trustManagerProvider;
        this.clientCertificateHolder = certProvider;
        initSslContext();
    }

    public final void initSslContext() {
        try {
            SSLContext instance = SSLContext.getInstance("TLS");
            if (instance != null) {
                ClientCertificateInfo info;
                try {
                    info = ((ClientCertProvider) this.clientCertificateHolder).loadCredentials();
                } catch (Exception e) {
                    Object[] args = {e};
                    Timber.Forest.getClass();
                    Timber.e("", args);
                    info = null;
                    // Without client credentials no context is kept, so OkHttp uses its default TLS.
                    instance = null;
                }
                if (info != null) {
                    try {
                        // Key managers come from the loaded credentials, and one trust manager
                        // comes from the store. The null random source makes the provider use its
                        // default SecureRandom.
                        instance.init(info.keyManagerFactory.getKeyManagers(), new X509TrustManager[]{((CertificateStore) this.trustManagerProvider).buildTrustedCertificates()}, null);
                    } catch (KeyManagementException e) {
                        Timber.Forest.getClass();
                        Timber.w("", new Object[0]);
                        instance = null;
                    }
                }
            }
            this.sslContext = instance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
