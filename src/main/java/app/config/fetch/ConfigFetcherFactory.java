package app.config.fetch;

import android.content.Context;

import config.fetch.ConfigFetcher;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds the ConfigFetcher (the spam_inform sender) from the app context, the IO scheduler and
 * the UI scheduler.
 */
public final class ConfigFetcherFactory implements Factory<ConfigFetcher> {
    private final Provider<Context> contextProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> uiSchedulerProvider;

    public ConfigFetcherFactory(Provider<Context> contextProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
        this.contextProvider = contextProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    public static ConfigFetcherFactory create(Provider<Context> contextProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
        return new ConfigFetcherFactory(contextProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    public static ConfigFetcher newInstance(Context context, Scheduler ioScheduler, Scheduler uiScheduler) {
        return new ConfigFetcher(context, ioScheduler, uiScheduler);
    }

    @Override
    public ConfigFetcher get() {
        return newInstance(this.contextProvider.get(), this.ioSchedulerProvider.get(), this.uiSchedulerProvider.get());
    }
}
