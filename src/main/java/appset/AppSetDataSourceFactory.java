/*
 * A DI factory for the app-set data source: create() wraps the context provider, and each get()
 * builds a new AppSetDataSourceImpl.
 */
package appset;

import android.content.Context;

import javax.inject.Provider;

import app.appset.AppSetDataSourceImpl;
import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.autodata.appset.AppSetDataSource;

public final class AppSetDataSourceFactory implements Factory<AppSetDataSource> {
    private final Provider<Context> contextProvider;

    public AppSetDataSourceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppSetDataSourceFactory create(Provider<Context> contextProvider) {
        return new AppSetDataSourceFactory(contextProvider);
    }

    @Override
    public AppSetDataSource get() {
        // No instance is kept: each call asks the provider for a context and returns a new data
        // source.
        return new AppSetDataSourceImpl(this.contextProvider.get());
    }
}
