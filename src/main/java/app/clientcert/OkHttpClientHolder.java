/*
 * Lazily builds one OkHttpClient per holder from the client-certificate SSLContext, the
 * certificate store's trust manager, header and logging interceptors, and 30-second connect and
 * read timeouts. Double-checked locking on the volatile field means the first caller builds the
 * client and later callers reuse it. The injected providers must be SslContextHolder and
 * CertificateStore, because they are cast to those classes.
 */
package app.clientcert;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

import net.ralmero.CompositeTrustManager;

public final class OkHttpClientHolder {
    public final SslContextProvider sslContextSource;
    public final TrustManagerProvider trustManagerSource;
    public volatile OkHttpClient okHttpClient;

    public OkHttpClientHolder(SslContextProvider sslContextProvider, TrustManagerProvider trustManagerProvider) {
        this.sslContextSource = sslContextProvider;
        this.trustManagerSource = trustManagerProvider;
    }

    public final OkHttpClient getOkHttpClient() {
        if (this.okHttpClient == null) {
            synchronized (this) {
                if (this.okHttpClient == null) {
                    SslContextHolder sslContextHolder = (SslContextHolder) this.sslContextSource;
                    SSLContext sslContext;
                    // Re-runs initSslContext under the holder's lock before reading the context,
                    // so client credentials are loaded again when the client is built.
                    synchronized (sslContextHolder) {
                        sslContextHolder.initSslContext();
                        sslContext = sslContextHolder.sslContext;
                    }
                    SSLSocketFactory socketFactory;
                    if (sslContext != null) {
                        socketFactory = sslContext.getSocketFactory();
                    } else {
                        socketFactory = null;
                    }
                    TrustManagerProvider trustManagerProvider = this.trustManagerSource;
                    CompositeTrustManager trustManager = ((CertificateStore) trustManagerProvider).buildTrustedCertificates();
                    // Application interceptors run in the order they are added, so the logger sees
                    // the headers that AppHeadersInterceptor has set.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new AppHeadersInterceptor())
                            .addInterceptor(new LoggingInterceptor());
                    long timeoutSeconds = 30;
                    builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
                    builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
                    // With no SSLContext, the builder keeps OkHttp's default socket factory and
                    // trust manager.
                    if (socketFactory != null) {
                        builder.sslSocketFactory(socketFactory, trustManager);
                    }
                    this.okHttpClient = builder.build();
                }
            }
        }
        return this.okHttpClient;
    }
}
