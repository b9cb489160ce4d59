package app.di;

import javax.inject.Provider;

import analytics.AnalyticsTracker;
import app.prefs.repo.AppPreferences;
import app.sybelix.DelegatingDatabase;
import protector.download.DiffDownloader;

import com.telvolin.who_calls.base.ViewModelFactory;

/**
 * What code outside the component reads from it.
 */
public interface AppComponentApi {
    AppPreferences appPreferences();

    DiffDownloader diffDownloader();

    ViewModelFactory viewModelFactory();

    Provider<DelegatingDatabase> getConfigProvider();

    Provider<AnalyticsTracker> getNetworkProvider();
}
