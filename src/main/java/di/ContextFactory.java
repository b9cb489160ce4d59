/*
 * Dagger factory that supplies the Android Context: get() returns whatever
 * AppContextHolder.getContext() returns at call time, and the factory stores no context itself.
 */
package di;

import android.content.Context;

import com.telvolin.who_calls.App;

import app.context.AppContextHolder;
import app.di.AppComponentApi;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(AppModule module) {
        // A null module fails here with NullPointerException.
        module.getClass();
        AppComponentApi component = App.component;
        return AppContextHolder.getContext();
    }

    @Override // javax.inject.Provider
    public Context get() {
        return provideContext(this.module);
    }
}
