/*
 * Dagger factory for SpamReportViewModel. It holds one Provider per constructor argument and asks
 * each one for a value on every get(). It then hands the eight values to newInstance in
 * constructor order. newInstance is a static path that skips the Providers, for callers that
 * already hold every argument. create() only wraps the constructor.
 */
package app.spam.check;

import analytics.AnalyticsTracker;
import app.flow2.StateHolder;
import app.interceptor.HeaderInterceptor;
import app.phone.PhoneNumberFormatter;
import app.registry.SessionRegistry;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import usecase.ProtectorSpamSendNumberUseCase;
import usecase.ProtectorSpamValidateNumberUseCase;

/**
 * Each get() builds a new SpamReportViewModel from what the eight providers give at that moment.
 */
public final class SpamReportViewModelFactory implements Factory<SpamReportViewModel> {
    /**
     * This StateHolder becomes the view model's stateStore, which is separate from the
     * MainStateHolder the view model creates for itself.
     */
    private final Provider<StateHolder> stateHolderProvider;
    /**
     * The registry supplied here is where the view model later reads its ConfigFetcher, and it
     * does so lazily.
     */
    private final Provider<SessionRegistry> sessionRegistryProvider;
    private final Provider<ProtectorSpamSendNumberUseCase> sendNumberProvider;
    private final Provider<ProtectorSpamValidateNumberUseCase> validateNumberProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<PhoneNumberFormatter> phoneFormatterProvider;
    private final Provider<HeaderInterceptor> headerInterceptorProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    /**
     * The Providers are stored but not called, so nothing is resolved until get().
     */
    public SpamReportViewModelFactory(Provider<StateHolder> stateHolderProvider, Provider<SessionRegistry> sessionRegistryProvider, Provider<ProtectorSpamSendNumberUseCase> sendNumberProvider, Provider<ProtectorSpamValidateNumberUseCase> validateNumberProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<PhoneNumberFormatter> phoneFormatterProvider, Provider<HeaderInterceptor> headerInterceptorProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.stateHolderProvider = stateHolderProvider;
        this.sessionRegistryProvider = sessionRegistryProvider;
        this.sendNumberProvider = sendNumberProvider;
        this.validateNumberProvider = validateNumberProvider;
        this.analyticsProvider = analyticsProvider;
        this.phoneFormatterProvider = phoneFormatterProvider;
        this.headerInterceptorProvider = headerInterceptorProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static SpamReportViewModelFactory create(Provider<StateHolder> stateHolderProvider, Provider<SessionRegistry> sessionRegistryProvider, Provider<ProtectorSpamSendNumberUseCase> sendNumberProvider, Provider<ProtectorSpamValidateNumberUseCase> validateNumberProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<PhoneNumberFormatter> phoneFormatterProvider, Provider<HeaderInterceptor> headerInterceptorProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new SpamReportViewModelFactory(stateHolderProvider, sessionRegistryProvider, sendNumberProvider, validateNumberProvider, analyticsProvider, phoneFormatterProvider, headerInterceptorProvider, ioDispatcherProvider);
    }

    /**
     * All eight parameter types differ, so arguments in the wrong order fail to compile rather
     * than pass a wrong dependency.
     */
    public static SpamReportViewModel newInstance(StateHolder stateHolder, SessionRegistry sessionRegistry, ProtectorSpamSendNumberUseCase sendNumberUseCase, ProtectorSpamValidateNumberUseCase validateNumberUseCase, AnalyticsTracker analytics, PhoneNumberFormatter phoneFormatter, HeaderInterceptor headerInterceptor, CoroutineDispatcher ioDispatcher) {
        return new SpamReportViewModel(stateHolder, sessionRegistry, sendNumberUseCase, validateNumberUseCase, analytics, phoneFormatter, headerInterceptor, ioDispatcher);
    }

    /**
     * Each call builds a new view model. Whether two view models share a dependency depends only
     * on what each Provider returns. The Providers are asked in argument order, so if one throws,
     * the later ones are not asked and no view model is built.
     */
    @Override
    public SpamReportViewModel get() {
        return newInstance(this.stateHolderProvider.get(), this.sessionRegistryProvider.get(), this.sendNumberProvider.get(), this.validateNumberProvider.get(), this.analyticsProvider.get(), this.phoneFormatterProvider.get(), this.headerInterceptorProvider.get(), this.ioDispatcherProvider.get());
    }
}
