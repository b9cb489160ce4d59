/*
 * Assembles the application's object graph by hand. The constructor turns four modules into
 * providers and chains them; the other methods hand out providers, freshly built objects or a
 * view-model factory. A DoubleCheck.provider returns the first instance it obtains on every later
 * call, so those providers act as shared single instances. The wrapped factories are not cached
 * here. Fields assigned early are read by later constructor lines, so the statement order is a
 * dependency order.
 */
package app.di;

import analytics.AnalyticsTracker;
import app.callerid.protector.CallerIdViewModel;
import app.callerid.protector.CallerIdViewModelFactory;
import app.clientcert.CertificateStoreFactory;
import app.clientcert.ClientCertificateProviderFactory;
import app.clientcert.NetworkCheckerFactory;
import app.clientcert.SslContextHolderFactory;
import app.config.fetch.ConfigFetcherFactory;
import app.prefs.repo.AppPreferences;
import app.prefs.repo.AppPreferencesFactory;
import app.phone.PhoneNumberFormatter;
import app.sybelix.DelegatingDatabase;
import com.google.gson.Gson;
import app.provider.PhoneFormattingUtilFactory;
import app.provider.ProtectorSpamRepositoryFactory;
import app.provider.ProtectorSpamSendNumberUseCaseFactory;
import app.provider.ProtectorSpamValidateNumberUseCaseFactory;
import app.provider.RetrofitFactory;
import app.provider.StateStoreFactory;
import app.session.CallerIdProvider_Factory;
import app.session.Configurator;
import app.session.Configurator_Factory;
import app.session.SessionIdProvider_Factory;
import app.spam.check.SpamReportViewModel;
import app.spam.check.SpamReportViewModelFactory;
import protector.download.DiffDownloader;
import protector.download.DiffDownloaderFactory;

import com.telvolin.who_calls.base.EmptyMarker;
import com.telvolin.who_calls.base.NotCleanablePersistentStorage;
import com.telvolin.who_calls.base.ViewModelFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import app.registry.SessionRegistryFactory;

import app.maps.MapEntries;

import di.AddDatabaseFactory;
import di.ApplicationInfoHolderFactory;
import di.AnalyticsFactory;
import di.ContextFactory;
import di.ContextModule;
import di.DatabaseModule;
import di.DateTimeHelperFactory;
import di.DispatcherModule;
import di.IoDispatcherFactory;
import di.IoSchedulerFactory;
import di.NotCleanablePersistentStorageFactory;
import di.OkHttpClientFactory;
import di.SchedulerModule;
import di.SerializeGsonFactory;
import di.UiSchedulerFactory;

import app.net.CallerIdModule;
import app.net.OkHttpModule;

import app.interceptor.HeaderInterceptorFactory;

/**
 * The constructor wires every factory. Fields hold either a bare factory or one wrapped by
 * DoubleCheck.provider, and the getters cast their raw results.
 */
public final class AppComponent implements AppComponentApi {

    public Provider storageProvider;
    public Provider sessionProvider;
    public Provider dispatcherProvider;
    public Provider validatorProvider;
    public CallerIdViewModelFactory dataSource;
    public Provider contextProvider;
    public HeaderInterceptorFactory headerInterceptor;
    public SpamReportViewModelFactory sessionComponent;
    public Provider scheduler;
    public Provider<PhoneNumberFormatter> notifierProvider;
    public DiffDownloaderFactory clientFactory;
    public Provider tokenProvider;
    public CallerIdProvider_Factory cacheRepository;
    public Provider loggerProvider;
    public Provider eventProvider;
    public Provider cacheProvider;
    public SessionRegistryFactory sessionRegistry;
    public Provider<Gson> settingsProvider;
    public Provider preferencesProvider;
    public Provider keyProvider;
    public Provider pendingProvider;
    public ProtectorSpamValidateNumberUseCaseFactory mapper;
    public Provider<DelegatingDatabase> configProvider;
    public Provider<AnalyticsTracker> networkProvider;
    public AppPreferencesFactory cacheStore;

    public AppComponent(DatabaseModule dbModule, ContextModule ctxModule, DispatcherModule dispModule, SchedulerModule schedModule) {
        // contextProvider must be set first: cacheProvider, sessionProvider, notifierProvider,
        // headerInterceptor and both certificate providers read it.
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(ctxModule));
        Provider settings = DoubleCheck.provider(SerializeGsonFactory.create(ctxModule));
        this.settingsProvider = settings;
        // The local settings provider is both stored in settingsProvider and passed here, so
        // storage gets the same cached Gson source.
        this.cacheProvider = DoubleCheck.provider(NotCleanablePersistentStorageFactory.create(ctxModule, this.contextProvider, settings));
        // cacheStore is not wrapped in DoubleCheck, so any reuse of AppPreferences depends on
        // AppPreferencesFactory. The storage underneath it comes from the cached cacheProvider.
        this.cacheStore = AppPreferencesFactory.create(this.cacheProvider);
        this.cacheRepository = CallerIdProvider_Factory.create(this.cacheStore);
        // The tracker receives cacheRepository and a session-id factory, both built over the same
        // cacheStore.
        this.networkProvider = DoubleCheck.provider(AnalyticsFactory.create(ctxModule, this.cacheRepository, SessionIdProvider_Factory.create(this.cacheStore)));
        this.preferencesProvider = DoubleCheck.provider(ApplicationInfoHolderFactory.create(ctxModule));
        this.clientFactory = DiffDownloaderFactory.create(this.cacheStore, Configurator_Factory.create(), OkHttpModule.create(), this.networkProvider, this.preferencesProvider);
        this.loggerProvider = DoubleCheck.provider(DateTimeHelperFactory.create(ctxModule));
        this.configProvider = DoubleCheck.provider(AddDatabaseFactory.create(dbModule));
        this.tokenProvider = DoubleCheck.provider(UiSchedulerFactory.create(schedModule));
        this.storageProvider = DoubleCheck.provider(IoDispatcherFactory.create(dispModule));
        // dataSource takes nine dependencies, all assigned above this line. Moving the line
        // earlier would pass fields that are still null.
        this.dataSource = CallerIdViewModelFactory.create(CallerIdModule.create(), this.clientFactory, this.cacheStore, this.loggerProvider, this.configProvider, NetworkCheckerFactory.create(), this.networkProvider, this.tokenProvider, this.storageProvider);
        this.dispatcherProvider = DoubleCheck.provider(StateStoreFactory.create());
        this.eventProvider = DoubleCheck.provider(IoSchedulerFactory.create(schedModule));
        this.sessionProvider = DoubleCheck.provider(ConfigFetcherFactory.create(this.contextProvider, this.eventProvider, this.tokenProvider));
        this.notifierProvider = DoubleCheck.provider(PhoneFormattingUtilFactory.create(this.contextProvider));
        this.mapper = ProtectorSpamValidateNumberUseCaseFactory.create(this.notifierProvider);
        this.headerInterceptor = HeaderInterceptorFactory.create(this.loggerProvider, this.contextProvider);
        // sessionRegistry needs sessionProvider, notifierProvider, mapper, configProvider,
        // headerInterceptor and eventProvider, so it must come after all six.
        this.sessionRegistry = SessionRegistryFactory.create(this.sessionProvider, this.notifierProvider, this.mapper, this.configProvider, this.headerInterceptor, this.eventProvider);
        // The send-number chain (RetrofitFactory, then the repository, then the use case) is built
        // inline and not kept in a field, so only sessionComponent holds it.
        this.sessionComponent = SpamReportViewModelFactory.create(this.dispatcherProvider, this.sessionRegistry, ProtectorSpamSendNumberUseCaseFactory.create(ProtectorSpamRepositoryFactory.create(RetrofitFactory.create(Configurator_Factory.create()), this.storageProvider, this.preferencesProvider, this.cacheRepository)), this.mapper, this.networkProvider, this.notifierProvider, this.headerInterceptor, this.storageProvider);
        this.pendingProvider = DoubleCheck.provider(CertificateStoreFactory.create(this.contextProvider));
        this.validatorProvider = DoubleCheck.provider(ClientCertificateProviderFactory.create(this.contextProvider));
        // keyProvider combines the two certificate providers. Because both are
        // DoubleCheck-wrapped, the same store instance also reaches scheduler on the next line.
        this.keyProvider = DoubleCheck.provider(SslContextHolderFactory.create(this.pendingProvider, this.validatorProvider));
        this.scheduler = DoubleCheck.provider(OkHttpClientFactory.create(this.keyProvider, this.pendingProvider));
    }

    @Override
    public final Provider<DelegatingDatabase> getConfigProvider() {
        return this.configProvider;
    }

    @Override
    public final Provider<AnalyticsTracker> getNetworkProvider() {
        return this.networkProvider;
    }

    public final DiffDownloader diffDownloader() {
        // Builds a new DiffDownloader on each call from the same inputs clientFactory receives,
        // but without going through clientFactory. The tracker and EmptyMarker come from cached
        // providers; the casts are needed because those fields are raw.
        return new DiffDownloader(appPreferences(), new Configurator(), OkHttpModule.provideOkHttpSslClientBuilder(), (AnalyticsTracker) this.networkProvider.get(), (EmptyMarker) this.preferencesProvider.get());
    }

    public final AppPreferences appPreferences() {
        // Each call wraps the one storage instance from cacheProvider in a new AppPreferences.
        return new AppPreferences((NotCleanablePersistentStorage) this.cacheProvider.get());
    }

    public final ViewModelFactory viewModelFactory() {
        // Alternating keys and values of the view model map
        Object[] entries = {CallerIdViewModel.class, this.dataSource, SpamReportViewModel.class, this.sessionComponent};
        // Both pairs also go through MapEntries.checkEntry before MapEntries.of receives the array
        // that holds the same two pairs.
        MapEntries.checkEntry(CallerIdViewModel.class, this.dataSource);
        MapEntries.checkEntry(SpamReportViewModel.class, this.sessionComponent);
        return new ViewModelFactory(MapEntries.of(2, entries));
    }
}
