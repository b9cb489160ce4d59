/*
 * Dagger factory for SessionRegistry. It keeps one Provider per constructor argument and resolves
 * none of them until get() is called. On each get() it asks every Provider for a value and passes
 * the six values to the constructor in the same order. create() only wraps the constructor.
 */
package app.registry;

import app.interceptor.HeaderInterceptor;
import app.phone.PhoneNumberFormatter;
import app.sybelix.DelegatingDatabase;

import config.fetch.ConfigFetcher;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import usecase.ProtectorSpamValidateNumberUseCase;

public final class SessionRegistryFactory implements Factory<SessionRegistry> {
    private final Provider<ConfigFetcher> configFetcherProvider;
    private final Provider<PhoneNumberFormatter> phoneFormatterProvider;
    private final Provider<ProtectorSpamValidateNumberUseCase> validateNumberProvider;
    private final Provider<DelegatingDatabase> databaseProvider;
    private final Provider<HeaderInterceptor> headerInterceptorProvider;
    private final Provider<Scheduler> ioSchedulerProvider;

    /**
     * The Providers are stored but not called, so building this factory builds none of the
     * registry's dependencies.
     */
    public SessionRegistryFactory(Provider<ConfigFetcher> configFetcherProvider, Provider<PhoneNumberFormatter> phoneFormatterProvider, Provider<ProtectorSpamValidateNumberUseCase> validateNumberProvider, Provider<DelegatingDatabase> databaseProvider, Provider<HeaderInterceptor> headerInterceptorProvider, Provider<Scheduler> ioSchedulerProvider) {
        this.configFetcherProvider = configFetcherProvider;
        this.phoneFormatterProvider = phoneFormatterProvider;
        this.validateNumberProvider = validateNumberProvider;
        this.databaseProvider = databaseProvider;
        this.headerInterceptorProvider = headerInterceptorProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
    }

    public static SessionRegistryFactory create(Provider<ConfigFetcher> configFetcherProvider, Provider<PhoneNumberFormatter> phoneFormatterProvider, Provider<ProtectorSpamValidateNumberUseCase> validateNumberProvider, Provider<DelegatingDatabase> databaseProvider, Provider<HeaderInterceptor> headerInterceptorProvider, Provider<Scheduler> ioSchedulerProvider) {
        return new SessionRegistryFactory(configFetcherProvider, phoneFormatterProvider, validateNumberProvider, databaseProvider, headerInterceptorProvider, ioSchedulerProvider);
    }

    /**
     * Each call makes a new SessionRegistry. Whether two registries share a dependency depends
     * only on what that Provider returns, since a scoped Provider can hand back the same instance
     * every time. The Providers are asked in argument order, so if one throws, the later ones are
     * never asked and no registry is built.
     */
    @Override
    public SessionRegistry get() {
        return new SessionRegistry(this.configFetcherProvider.get(), this.phoneFormatterProvider.get(), this.validateNumberProvider.get(), this.databaseProvider.get(), this.headerInterceptorProvider.get(), this.ioSchedulerProvider.get());
    }
}
