/*
 * Builds AutoDataRepositoryImpl for Dagger injection from thirteen providers: the context, the
 * dispatcher and time sources, three system services, build config, preference storage and five
 * data sources (geo address, OAID, GAID, App Set, install). create only stores the providers. Each
 * get asks every provider for its value and passes the values to newInstance, which calls the
 * repository constructor directly. Whether a provider returns a fresh or a shared value depends on
 * how it is bound, not on this class.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.autodata.appset.AppSetDataSource;
import ru.telvolin.analytics.sdk.autodata.gaid.GaidDataSource;
import ru.telvolin.analytics.sdk.autodata.install.InstallDataSource;
import ru.telvolin.analytics.sdk.autodata.location.GeoAddressDataSource;
import ru.telvolin.analytics.sdk.autodata.oaid.OaidDataSource;
import ru.telvolin.analytics.sdk.config.LibBuildConfig;
import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider;
import ru.telvolin.analytics.sdk.core.datetime.TimeSource;
import ru.telvolin.analytics.sdk.preferences.repository.PreferenceRepository;

/**
 * Implements Dagger's Factory so a component can request AutoDataRepositoryImpl without knowing
 * its constructor.
 */
public final class DataCollectorFactory implements Factory<AutoDataRepositoryImpl> {
    /**
     * Each provider field is set once in the constructor and read only by get. The fields are
     * declared in a different order from the constructor parameters, so match them by name, not by
     * position.
     */
    private final Provider<AppSetDataSource> appSetDataSourceProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ConnectivityManager> connectivityManagerProvider;
    private final Provider<DispatcherProvider> dispatchersProvider;
    private final Provider<GaidDataSource> gaidDataSourceProvider;
    private final Provider<GeoAddressDataSource> geoAddressDataSourceProvider;
    private final Provider<InstallDataSource> installDataSourceProvider;
    private final Provider<LibBuildConfig> libBuildConfigProvider;
    private final Provider<OaidDataSource> oaidDataSourceProvider;
    private final Provider<PreferenceRepository> preferenceRepositoryProvider;
    private final Provider<TelephonyManager> telephonyManagerProvider;
    private final Provider<TimeSource> timeSourceProvider;
    private final Provider<WindowManager> windowManagerProvider;

    @Override
    public AutoDataRepositoryImpl get() {
        return newInstance(this.contextProvider.get(), this.dispatchersProvider.get(), this.timeSourceProvider.get(), this.connectivityManagerProvider.get(), this.telephonyManagerProvider.get(), this.windowManagerProvider.get(), this.libBuildConfigProvider.get(), this.preferenceRepositoryProvider.get(), this.geoAddressDataSourceProvider.get(), this.oaidDataSourceProvider.get(), this.gaidDataSourceProvider.get(), this.appSetDataSourceProvider.get(), this.installDataSourceProvider.get());
    }

    /**
     * Position, not type alone, decides which field each provider lands in. The thirteen positions
     * mirror newInstance and the repository constructor, and a swap between same-typed slots would
     * go unnoticed.
     */
    public DataCollectorFactory(Provider<Context> provider, Provider<DispatcherProvider> provider2, Provider<TimeSource> provider3, Provider<ConnectivityManager> provider4, Provider<TelephonyManager> provider5, Provider<WindowManager> provider6, Provider<LibBuildConfig> provider7, Provider<PreferenceRepository> provider8, Provider<GeoAddressDataSource> provider9, Provider<OaidDataSource> provider10, Provider<GaidDataSource> provider11, Provider<AppSetDataSource> provider12, Provider<InstallDataSource> provider13) {
        this.contextProvider = provider;
        this.dispatchersProvider = provider2;
        this.timeSourceProvider = provider3;
        this.connectivityManagerProvider = provider4;
        this.telephonyManagerProvider = provider5;
        this.windowManagerProvider = provider6;
        this.libBuildConfigProvider = provider7;
        this.preferenceRepositoryProvider = provider8;
        this.geoAddressDataSourceProvider = provider9;
        this.oaidDataSourceProvider = provider10;
        this.gaidDataSourceProvider = provider11;
        this.appSetDataSourceProvider = provider12;
        this.installDataSourceProvider = provider13;
    }

    /**
     * Builds the factory without resolving any dependency. Nothing is requested from a provider
     * until get runs.
     */
    public static DataCollectorFactory create(Provider<Context> provider, Provider<DispatcherProvider> provider2, Provider<TimeSource> provider3, Provider<ConnectivityManager> provider4, Provider<TelephonyManager> provider5, Provider<WindowManager> provider6, Provider<LibBuildConfig> provider7, Provider<PreferenceRepository> provider8, Provider<GeoAddressDataSource> provider9, Provider<OaidDataSource> provider10, Provider<GaidDataSource> provider11, Provider<AppSetDataSource> provider12, Provider<InstallDataSource> provider13) {
        DataCollectorFactory dataCollectorFactory = new DataCollectorFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13);
        return dataCollectorFactory;
    }

    /**
     * Lets callers that already hold concrete values build the repository in the same argument
     * order that get uses. It adds no checks, so a null argument goes straight to the constructor.
     */
    public static AutoDataRepositoryImpl newInstance(Context context, DispatcherProvider dispatcherProvider, TimeSource timeSource, ConnectivityManager connectivityManager, TelephonyManager telephonyManager, WindowManager windowManager, LibBuildConfig libBuildConfig, PreferenceRepository preferenceRepository, GeoAddressDataSource geoAddressDataSource, OaidDataSource oaidDataSource, GaidDataSource gaidDataSource, AppSetDataSource appSetDataSource, InstallDataSource installDataSource) {
        AutoDataRepositoryImpl autoDataRepositoryImpl = new AutoDataRepositoryImpl(context, dispatcherProvider, timeSource, connectivityManager, telephonyManager, windowManager, libBuildConfig, preferenceRepository, geoAddressDataSource, oaidDataSource, gaidDataSource, appSetDataSource, installDataSource);
        return autoDataRepositoryImpl;
    }
}
