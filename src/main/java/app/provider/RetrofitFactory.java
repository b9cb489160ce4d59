/*
 * Builds the Retrofit-backed ConfigApi client for dependency injection. get() pulls a Configurator
 * from its provider, and the static provide method assembles a Retrofit instance from the holder's
 * OkHttpClient, a Gson converter and the spam server URL, then returns Retrofit's generated
 * ConfigApi implementation. Every call builds a new Retrofit and a new Gson.
 */
package app.provider;

import java.util.Objects;

import javax.inject.Provider;

import app.clientcert.OkHttpClientHolder;
import app.clientcert.ServiceHolder;
import app.session.Configurator;

import com.google.gson.Gson;

import config.fetch.ConfigApi;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory implements dagger.internal.Factory {
    private final Provider<Configurator> configProvider;

    public RetrofitFactory(Provider<Configurator> provider) {
        this.configProvider = provider;
    }

    public static RetrofitFactory create(Provider<Configurator> provider) {
        return new RetrofitFactory(provider);
    }

    public static ConfigApi provideRetrofit(Configurator configurator) {
        Intrinsics.checkNotNullParameter(configurator, "config");
        OkHttpClient okHttpClient = ((OkHttpClientHolder) ServiceHolder.okHttpClientHolder.getValue()).getOkHttpClient();
        Retrofit.Builder builder = new Retrofit.Builder();
        // configure() has to run before getSpamServerUrl() is read; Retrofit throws
        // IllegalArgumentException if the base URL's path does not end in a slash.
        Configurator.configure();
        builder.baseUrl(Configurator.getSpamServerUrl());
        GsonConverterFactory converterFactory = GsonConverterFactory.create(new Gson());
        builder.addConverterFactory(converterFactory);
        // A null client from the holder fails fast with "client == null" instead of failing later
        // inside build().
        Objects.requireNonNull(okHttpClient, "client == null");
        builder.client(okHttpClient);
        Object api = builder.build().create(ConfigApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return (ConfigApi) api;
    }

    @Override // javax.inject.Provider
    public final ConfigApi get() {
        return provideRetrofit(this.configProvider.get());
    }
}
