/*
 * A Dagger factory: get pulls a context from its provider on each call and passes it to
 * provideLifecycleDataSource, so every get builds a new StateHolder instead of reusing one. The
 * static create and provide methods let generated component code build the factory or the value
 * directly.
 */
package flow;

import android.content.Context;

import javax.inject.Provider;

import app.flow.StateHolder;
import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.autodata.lifecycle.LifecycleDataSource;

/**
 * Builds the LifecycleDataSource (the process foreground state) from the application context.
 */
public final class AppFlowFactory implements Factory<LifecycleDataSource> {
    private final Provider<Context> contextProvider;

    public AppFlowFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppFlowFactory create(Provider<Context> contextProvider) {
        return new AppFlowFactory(contextProvider);
    }

    public static LifecycleDataSource provideLifecycleDataSource(Context context) {
        return new StateHolder(context);
    }

    @Override
    public LifecycleDataSource get() {
        return provideLifecycleDataSource(contextProvider.get());
    }
}
