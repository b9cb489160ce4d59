/*
 * A Dagger factory whose get builds a new GaidDataSourceImpl from the provided context on every
 * call. create only wraps the provider, and no instance is cached here.
 */
package gaid;

import android.content.Context;

import javax.inject.Provider;

import app.gaid.GaidDataSourceImpl;
import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.autodata.gaid.GaidDataSource;

public final class GaidDataSourceFactory implements Factory<GaidDataSource> {
    private final Provider<Context> contextProvider;

    public GaidDataSourceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static GaidDataSourceFactory create(Provider<Context> contextProvider) {
        return new GaidDataSourceFactory(contextProvider);
    }

    @Override
    public GaidDataSource get() {
        return new GaidDataSourceImpl(this.contextProvider.get());
    }
}
