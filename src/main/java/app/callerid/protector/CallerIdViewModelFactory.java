/*
 * Dagger factory that builds CallerIdViewModel from nine providers. get resolves every provider at
 * the moment it is called and passes the values straight to the constructor through newInstance,
 * so each get returns a new view model. create only wraps the providers, and newInstance builds a
 * view model without using any provider.
 */
package app.callerid.protector;

import kotlinx.coroutines.CoroutineDispatcher;
import analytics.AnalyticsTracker;
import app.sybelix.DelegatingDatabase;
import app.clientcert.NetworkStateChecker;
import app.store.StateStore;

import protector.download.DiffDownloader;
import app.prefs.repo.AppPreferences;
import com.telvolin.who_calls.base.Marker;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CallerIdViewModelFactory implements dagger.internal.Factory {
    /**
     * The providers are stored as given and not read until get; none of them is checked for null
     * here.
     */
    private final Provider<StateStore> stateStoreProvider;
    private final Provider<DiffDownloader> callerIdHelperProvider;
    private final Provider<AppPreferences> settingsRepositoryProvider;
    private final Provider<Marker> dateTimeHelperProvider;
    private final Provider<DelegatingDatabase> appDatabaseProvider;
    private final Provider<NetworkStateChecker> connectivityManagerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<Scheduler> uiSchedulerProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public CallerIdViewModelFactory(Provider<StateStore> stateStoreProvider,
            Provider<DiffDownloader> callerIdHelperProvider, Provider<AppPreferences> settingsRepositoryProvider,
            Provider<Marker> dateTimeHelperProvider, Provider<DelegatingDatabase> appDatabaseProvider,
            Provider<NetworkStateChecker> connectivityManagerProvider, Provider<AnalyticsTracker> analyticsProvider,
            Provider<Scheduler> uiSchedulerProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.stateStoreProvider = stateStoreProvider;
        this.callerIdHelperProvider = callerIdHelperProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.dateTimeHelperProvider = dateTimeHelperProvider;
        this.appDatabaseProvider = appDatabaseProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    /**
     * Calls each provider once, left to right from stateStore to ioDispatcher, then builds the
     * view model. Whether values such as the database or scheduler are shared across view models
     * depends on how their providers are bound.
     */
    @Override
    public CallerIdViewModel get() {
        return newInstance(this.stateStoreProvider.get(), this.callerIdHelperProvider.get(),
                this.settingsRepositoryProvider.get(), this.dateTimeHelperProvider.get(),
                this.appDatabaseProvider.get(), this.connectivityManagerProvider.get(), this.analyticsProvider.get(),
                this.uiSchedulerProvider.get(), this.ioDispatcherProvider.get());
    }

    /**
     * Static entry point that returns a new factory over the same providers; no value is resolved
     * yet.
     */
    public static CallerIdViewModelFactory create(Provider<StateStore> stateStoreProvider,
            Provider<DiffDownloader> callerIdHelperProvider, Provider<AppPreferences> settingsRepositoryProvider,
            Provider<Marker> dateTimeHelperProvider, Provider<DelegatingDatabase> appDatabaseProvider,
            Provider<NetworkStateChecker> connectivityManagerProvider, Provider<AnalyticsTracker> analyticsProvider,
            Provider<Scheduler> uiSchedulerProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new CallerIdViewModelFactory(stateStoreProvider, callerIdHelperProvider, settingsRepositoryProvider,
                dateTimeHelperProvider, appDatabaseProvider, connectivityManagerProvider, analyticsProvider,
                uiSchedulerProvider, ioDispatcherProvider);
    }

    /**
     * Builds the view model directly from ready values; the constructor rejects any null argument.
     */
    public static CallerIdViewModel newInstance(StateStore stateStore, DiffDownloader callerIdHelper,
            AppPreferences settingsRepository, Marker dateTimeHelper, DelegatingDatabase appDatabase,
            NetworkStateChecker connectivityManager, AnalyticsTracker analytics, Scheduler uiScheduler,
            CoroutineDispatcher ioDispatcher) {
        return new CallerIdViewModel(stateStore, callerIdHelper, settingsRepository, dateTimeHelper, appDatabase,
                connectivityManager, analytics, uiScheduler, ioDispatcher);
    }
}
