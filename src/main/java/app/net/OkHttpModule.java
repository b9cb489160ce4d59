package app.net;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

/**
 * Provides the OkHttp builder the caller-ID downloads start from. Each get() gives a new builder,
 * since DiffDownloader adds its own interceptor and timeouts to it.
 */
public final class OkHttpModule implements Factory<OkHttpClient.Builder> {
    private static final OkHttpModule INSTANCE = new OkHttpModule();

    public static OkHttpModule create() {
        return INSTANCE;
    }

    /** A plain builder: TLS with the platform's trusted certificates. */
    public static OkHttpClient.Builder provideOkHttpSslClientBuilder() {
        return new OkHttpClient.Builder();
    }

    @Override
    public OkHttpClient.Builder get() {
        return provideOkHttpSslClientBuilder();
    }
}
