/*
 * Builds the analytics SDK's object graph by hand, in the style of Dagger's generated components.
 * factory() returns a MainComponentFactory, whose create checks the context and config, makes
 * fresh module instances and passes them with the bound values to MainComponentImpl. The
 * constructor runs initialize once. initialize assigns every provider in dependency order and
 * wraps each in DoubleCheck, so each binding yields one shared instance per component. The shown
 * code asks for an instance only in inject, which calls get on the root MtsAnalyticsProvider
 * binding; that pulls in the tracker, session, emitter, repositories and database through the
 * providers they were wired with.
 */
package ru.telvolin.analytics.sdk.di;

import app.analytics.di.AnalyticsDatabaseFactory;
import app.analytics.di.CachedCrashesDataSourceFactory;
import app.analytics.di.CommonEventDaoFactory;
import modules.CommonEventsRepositoryFactory;
import modules.ConnectivityManagerFactory;
import app.analytics.di.CoroutinesDispatcherFactory;
import app.analytics.di.CrashesDataSourceModule;
import app.analytics.di.CrashesRepositoryFactory;
import app.analytics.di.DatabaseModule;
import modules.EmitterConfigDaoFactory;
import app.analytics.di.EmitterConfigRepositoryFactory;
import app.analytics.di.EmitterEventControllerFactory;
import app.analytics.di.EmitterModule;
import app.analytics.di.ErrorEventDaoFactory;
import app.analytics.di.ErrorEventRepositoryFactory;
import app.analytics.di.LibBuildConfigFactory;
import app.analytics.di.MtsAnalyticsModule;
import app.analytics.di.MtsAnalyticsProviderFactory;
import app.analytics.di.NetworkConfigDaoFactory;
import app.analytics.di.NetworkManagerFactory;
import app.analytics.di.NetworkModule;
import app.analytics.di.NetworkRepositoryFactory;
import app.analytics.di.PreferenceDaoFactory;
import app.analytics.di.PreferenceModule;
import app.analytics.di.PreferenceRepositoryFactory;
import app.analytics.di.RemoteDataSourceFactory;
import app.analytics.di.SessionConfigurationDaoFactory;
import app.analytics.di.SessionControllerFactory;
import app.analytics.di.SessionDaoFactory;
import app.analytics.di.SessionModule;
import app.analytics.di.SessionRepositoryFactory;
import app.analytics.di.SystemCurrentTimeSourceFactory;
import app.analytics.di.SystemElapsedTimeSourceFactory;
import modules.TelephonyManagerFactory;
import app.analytics.di.TrackerControllerFactory;
import app.analytics.di.TrackerModule;
import app.analytics.di.UncaughtExceptionsDataSourceFactory;
import modules.WindowManagerFactory;
import app.device.DataCollectorFactory;
import flow.AppFlowFactory;
import app.geocoding.AndroidGeoAddressDataSourceFactory;
import install.InstallDataSourceFactory;
import oaid.OaidDataSourceFactory;
import gaid.GaidDataSourceFactory;
import appset.AppSetDataSourceFactory;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

import ru.telvolin.analytics.sdk.autodata.AutoDataRepository;
import ru.telvolin.analytics.sdk.autodata.appset.AppSetDataSource;
import ru.telvolin.analytics.sdk.autodata.gaid.GaidDataSource;
import ru.telvolin.analytics.sdk.autodata.location.GeoAddressDataSource;
import ru.telvolin.analytics.sdk.autodata.oaid.OaidDataSource;
import ru.telvolin.analytics.sdk.config.LibBuildConfig;
import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider;
import ru.telvolin.analytics.sdk.core.datetime.TimeSource;
import ru.telvolin.analytics.sdk.crashes.files.CachedCrashesDataSource;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.datasources.remote.RemoteDataSource;
import ru.telvolin.analytics.sdk.emitter.controller.EmitterEventController;
import ru.telvolin.analytics.sdk.emitter.dao.ErrorEventDao;
import ru.telvolin.analytics.sdk.emitter.repositories.CommonEventsRepository;
import ru.telvolin.analytics.sdk.emitter.repositories.EmitterConfigRepository;
import ru.telvolin.analytics.sdk.emitter.repositories.ErrorEventsRepository;
import ru.telvolin.analytics.sdk.network.database.dao.NetworkConfigDao;
import ru.telvolin.analytics.sdk.network.repository.NetworkRepository;
import ru.telvolin.analytics.sdk.preferences.repository.PreferenceRepository;
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig;
import ru.telvolin.analytics.sdk.publicapi.providers.DiProviderWrapper;
import ru.telvolin.analytics.sdk.publicapi.providers.DiProviderWrapper_MembersInjector;
import ru.telvolin.analytics.sdk.publicapi.providers.MtsAnalyticsProvider;
import ru.telvolin.analytics.sdk.session.SessionController;
import ru.telvolin.analytics.sdk.session.SessionRepository;
import ru.telvolin.analytics.sdk.session.data.dao.SessionDao;

/** Entry point for create {@link MainComponent}. */
public final class MainComponents {
    /**
     * Returns a new, stateless factory on each call, so any number of components can be made, and
     * each gets its own set of singletons.
     */
    public static MainComponentFactory factory() {
        return new MainComponentFactory();
    }

    public static final class MainComponentFactory implements MainComponent.Factory {
        /**
         * Each create call builds a separate MainComponentImpl with new modules, so two calls give
         * two independent graphs, including two database providers; nothing is shared between
         * components.
         */
        @Override
        public final MainComponent create(Context context, MtsAnalyticsConfig config, boolean isDebug) {
            // Fails with a NullPointerException if the context or config is missing, before any
            // module or provider is created.
            Objects.requireNonNull(context);
            Objects.requireNonNull(config);
            Objects.requireNonNull(isDebug);
            // The modules are created here and passed into the factory calls in initialize, so all
            // providers of one component call into the same module instances.
            return new MainComponentImpl(
                    new DatabaseModule(),
                    new SessionModule(),
                    new EmitterModule(),
                    new NetworkModule(),
                    new CrashesDataSourceModule(),
                    new TrackerModule(),
                    new MtsAnalyticsModule(),
                    new PreferenceModule(),
                    context,
                    config,
                    isDebug);
        }
    }

    /**
     * Keeps every binding of the graph as a public field. After the constructor returns, all
     * fields are set, and the shown code never reassigns them.
     */
    public static final class MainComponentImpl implements MainComponent {
        /**
         * The root binding read by inject. It is assigned last in initialize because it depends,
         * directly or through the tracker controller, on nearly every other provider.
         */
        public Provider<MtsAnalyticsProvider> mtsAnalyticsProviderProvider;

        /**
         * Receives the modules and values exactly as MainComponentFactory.create passes them;
         * isDebugValue arrives as the boxed form of the boolean given there.
         */
        public MainComponentImpl(
                DatabaseModule databaseModule,
                SessionModule sessionModule,
                EmitterModule emitterModule,
                NetworkModule networkModule,
                CrashesDataSourceModule crashesDataSourceModule,
                TrackerModule trackerModule,
                MtsAnalyticsModule mtsAnalyticsModule,
                PreferenceModule preferenceModule,
                Context contextValue,
                MtsAnalyticsConfig configValue,
                Boolean isDebugValue) {

            // All wiring is finished inside the constructor, so a component is fully linked before
            // create returns it, and inject can be called straight away.
            initialize(
                    databaseModule,
                    sessionModule,
                    emitterModule,
                    networkModule,
                    crashesDataSourceModule,
                    trackerModule,
                    mtsAnalyticsModule,
                    preferenceModule,
                    contextValue,
                    configValue,
                    isDebugValue);
        }

        /**
         * These fields are declared after the constructor but are filled by initialize. Their
         * declaration order has no effect; their assignment order in initialize does.
         */
        public Provider<LibBuildConfig> libBuildConfigProvider;
        /**
         * Raw Factory wrapping the MtsAnalyticsConfig from create; the same config object is given
         * to the database factory and to the analytics provider factory.
         */
        public dagger.internal.Factory configInstance;
        public Provider<DispatcherProvider> dispatcherProviderProvider;
        /**
         * Wraps the Context from create; it feeds the database, crash sources, system services,
         * device-data sources, network manager and app flow factories.
         */
        public dagger.internal.Factory contextInstance;
        public Provider<AnalyticsDatabase> analyticsDatabaseProvider;
        public Provider<CommonEventsRepository> commonEventsRepositoryProvider;
        public Provider<ErrorEventDao> errorEventDaoProvider;
        /**
         * Wall-clock source from SystemCurrentTimeSourceFactory. monotonicTimeSourceProvider has
         * the same TimeSource type but comes from SystemElapsedTimeSourceFactory, so the compiler
         * cannot catch the two being swapped when they are passed by position.
         */
        public Provider<TimeSource> timeSourceProvider;
        public Provider<CachedCrashesDataSource> cachedCrashesDataSourceProvider;
        public Provider<ErrorEventsRepository> errorEventsRepositoryProvider;
        public Provider<EmitterConfigRepository> emitterConfigRepositoryProvider;
        public Provider<ConnectivityManager> connectivityManagerProvider;
        public Provider<TelephonyManager> telephonyManagerProvider;
        public Provider<WindowManager> windowManagerProvider;
        public Provider<PreferenceRepository> preferenceRepositoryProvider;
        public Provider<GeoAddressDataSource> geoAddressDataSourceProvider;
        public Provider<OaidDataSource> oaidDataSourceProvider;
        public Provider<GaidDataSource> gaidDataSourceProvider;
        public Provider<AppSetDataSource> appSetDataSourceProvider;
        public Provider<AutoDataRepository> autoDataRepositoryProvider;
        public Provider<NetworkConfigDao> networkConfigDaoProvider;
        public Provider<RemoteDataSource> remoteDataSourceProvider;
        public Provider<NetworkRepository> networkRepositoryProvider;
        public Provider<TimeSource> monotonicTimeSourceProvider;
        /**
         * Wraps the isDebug flag. It is passed to the emitter controller, session controller and
         * tracker controller factories.
         */
        public dagger.internal.Factory debugFlagInstance;
        public Provider<EmitterEventController> emitterEventControllerProvider;
        public Provider<SessionDao> sessionDaoProvider;
        public Provider<SessionRepository> sessionRepositoryProvider;
        public Provider<SessionController> sessionControllerProvider;

        /**
         * The unchecked warnings come from the raw Provider locals and from the cast of the
         * DataCollectorFactory result, because generic type checks are lost for those bindings.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(
                DatabaseModule databaseModule,
                SessionModule sessionModule,
                EmitterModule emitterModule,
                NetworkModule networkModule,
                CrashesDataSourceModule crashesDataSourceModule,
                TrackerModule trackerModule,
                MtsAnalyticsModule mtsAnalyticsModule,
                PreferenceModule preferenceModule,
                Context contextValue,
                MtsAnalyticsConfig configValue,
                Boolean isDebugValue) {

            // Each later step reads fields assigned earlier in this method, so every step must
            // stay below the ones it uses; moving one above its dependency would pass a null
            // provider into its factory. DoubleCheck.provider memoizes: the first get builds the
            // instance under a lock, and later gets return that same object.
            this.libBuildConfigProvider = dagger.internal.DoubleCheck.provider(LibBuildConfigFactory.create());
            this.configInstance = InstanceFactory.create(configValue);
            this.dispatcherProviderProvider = dagger.internal.DoubleCheck.provider(CoroutinesDispatcherFactory.create());
            this.contextInstance = InstanceFactory.create(contextValue);
            // The database needs the config and context, which is why those two instance factories
            // are created just above. This one provider is then handed to every DAO factory below,
            // so all DAOs draw from one memoized database.
            this.analyticsDatabaseProvider =
                    dagger.internal.DoubleCheck.provider(
                            AnalyticsDatabaseFactory.create(
                                    databaseModule, configInstance, contextInstance));
            // The CommonEventDao provider is built inline and not stored, so only this repository
            // can reach it; because it is memoized, the repository still gets a single DAO.
            this.commonEventsRepositoryProvider =
                    dagger.internal.DoubleCheck.provider(
                            CommonEventsRepositoryFactory.create(
                                    emitterModule,
                                    dagger.internal.DoubleCheck.provider(
                                            CommonEventDaoFactory.create(
                                                    emitterModule, analyticsDatabaseProvider))));
            // Kept in a field rather than inline because the error events repository below needs
            // it.
            this.errorEventDaoProvider =
                    dagger.internal.DoubleCheck.provider(
                            ErrorEventDaoFactory.create(emitterModule, analyticsDatabaseProvider));
            this.timeSourceProvider = dagger.internal.DoubleCheck.provider(SystemCurrentTimeSourceFactory.create());
            // The crash cache takes the wall-clock source, so timeSourceProvider has to be
            // assigned on the line above.
            this.cachedCrashesDataSourceProvider =
                    dagger.internal.DoubleCheck.provider(
                            CachedCrashesDataSourceFactory.create(
                                    crashesDataSourceModule, contextInstance, timeSourceProvider));
            // Joins the error DAO with the crash cache; both must already exist. The same memoized
            // crash cache is also given to the crashes repository further down.
            this.errorEventsRepositoryProvider =
                    dagger.internal.DoubleCheck.provider(
                            ErrorEventRepositoryFactory.create(
                                    emitterModule, errorEventDaoProvider, cachedCrashesDataSourceProvider));
            // The EmitterConfigDao provider is built inline, in the same way as the common events
            // DAO, and only this repository sees it.
            this.emitterConfigRepositoryProvider =
                    dagger.internal.DoubleCheck.provider(
                            EmitterConfigRepositoryFactory.create(
                                    emitterModule,
                                    dagger.internal.DoubleCheck.provider(
                                            EmitterConfigDaoFactory.create(emitterModule, analyticsDatabaseProvider))));
            // All three system-service providers come from the context. Because each is memoized,
            // the device-data collector and the network manager share a single
            // ConnectivityManager.
            this.connectivityManagerProvider = dagger.internal.DoubleCheck.provider(ConnectivityManagerFactory.create(contextInstance));
            this.telephonyManagerProvider = dagger.internal.DoubleCheck.provider(TelephonyManagerFactory.create(contextInstance));
            this.windowManagerProvider = dagger.internal.DoubleCheck.provider(WindowManagerFactory.create(contextInstance));
            // The PreferenceDao provider is built inline; the repository also receives the
            // dispatcher provider. The preference repository itself is later shared by the
            // device-data collector and the analytics provider.
            this.preferenceRepositoryProvider =
                    dagger.internal.DoubleCheck.provider(
                            PreferenceRepositoryFactory.create(
                                    preferenceModule,
                                    dispatcherProviderProvider,
                                    dagger.internal.DoubleCheck.provider(
                                            PreferenceDaoFactory.create(preferenceModule, analyticsDatabaseProvider))));
            // The geo-address source needs both the context and LibBuildConfig, so the build
            // config provider assigned at the start of the method must come first.
            this.geoAddressDataSourceProvider =
                    dagger.internal.DoubleCheck.provider(AndroidGeoAddressDataSourceFactory.create(contextInstance, libBuildConfigProvider));
            // The OAID source is the only data source here created without any inputs.
            this.oaidDataSourceProvider =
                    dagger.internal.DoubleCheck.provider(OaidDataSourceFactory.create());
            this.gaidDataSourceProvider =
                    dagger.internal.DoubleCheck.provider(GaidDataSourceFactory.create(contextInstance));
            this.appSetDataSourceProvider =
                    dagger.internal.DoubleCheck.provider(AppSetDataSourceFactory.create(contextInstance));
            // Kept as a raw local instead of a field; only the device-data collector below uses
            // it.
            Provider installDataSourceProvider =
                    dagger.internal.DoubleCheck.provider(InstallDataSourceFactory.create(contextInstance));
            // The result of DataCollectorFactory is cast to a raw Provider and stored as the
            // AutoDataRepository binding, so the compiler does not check that the types match. The
            // thirteen arguments are matched by position only.
            this.autoDataRepositoryProvider =
                    dagger.internal.DoubleCheck.provider(
                            (Provider) DataCollectorFactory.create(
                                    contextInstance,
                                    dispatcherProviderProvider,
                                    timeSourceProvider,
                                    connectivityManagerProvider,
                                    telephonyManagerProvider,
                                    windowManagerProvider,
                                    libBuildConfigProvider,
                                    preferenceRepositoryProvider,
                                    geoAddressDataSourceProvider,
                                    oaidDataSourceProvider,
                                    gaidDataSourceProvider,
                                    appSetDataSourceProvider,
                                    installDataSourceProvider));
            // The network config DAO comes from the shared database. The remote data source
            // depends only on the network module and LibBuildConfig.
            this.networkConfigDaoProvider =
                    dagger.internal.DoubleCheck.provider(NetworkConfigDaoFactory.create(networkModule, analyticsDatabaseProvider));
            this.remoteDataSourceProvider =
                    dagger.internal.DoubleCheck.provider(RemoteDataSourceFactory.create(networkModule, libBuildConfigProvider));
            // The NetworkManager provider is built inline and receives the same memoized
            // ConnectivityManager provider that the device-data collector uses.
            this.networkRepositoryProvider =
                    dagger.internal.DoubleCheck.provider(
                            NetworkRepositoryFactory.create(
                                    networkModule,
                                    networkConfigDaoProvider,
                                    dispatcherProviderProvider,
                                    remoteDataSourceProvider,
                                    dagger.internal.DoubleCheck.provider(
                                            NetworkManagerFactory.create(
                                                    networkModule, contextInstance, connectivityManagerProvider))));
            // Elapsed-time source, assigned just before the emitter and session controllers that
            // are its first users.
            this.monotonicTimeSourceProvider = dagger.internal.DoubleCheck.provider(SystemElapsedTimeSourceFactory.create());
            // Wrapped just before its first use; it must precede the emitter controller below.
            this.debugFlagInstance = InstanceFactory.create(isDebugValue);
            // The emitter controller combines the three emitter repositories, device data, the
            // network repository, dispatchers, both clocks and the debug flag. The two clock
            // providers are both TimeSource, so swapping their positions would still compile but
            // would give the controller the wrong clock.
            this.emitterEventControllerProvider =
                    dagger.internal.DoubleCheck.provider(
                            EmitterEventControllerFactory.create(
                                    emitterModule,
                                    commonEventsRepositoryProvider,
                                    errorEventsRepositoryProvider,
                                    emitterConfigRepositoryProvider,
                                    autoDataRepositoryProvider,
                                    networkRepositoryProvider,
                                    dispatcherProviderProvider,
                                    monotonicTimeSourceProvider,
                                    timeSourceProvider,
                                    debugFlagInstance));
            // Stored in a field because both the session repository and the crashes repository
            // read it.
            this.sessionDaoProvider =
                    dagger.internal.DoubleCheck.provider(SessionDaoFactory.create(sessionModule, analyticsDatabaseProvider));
            // The session repository receives the database provider itself, in addition to the two
            // DAOs drawn from it; the SessionConfigurationDao provider is built inline.
            this.sessionRepositoryProvider =
                    dagger.internal.DoubleCheck.provider(
                            SessionRepositoryFactory.create(
                                    sessionModule,
                                    sessionDaoProvider,
                                    dagger.internal.DoubleCheck.provider(
                                            SessionConfigurationDaoFactory.create(
                                                    sessionModule, analyticsDatabaseProvider)),
                                    analyticsDatabaseProvider));
            // Raw local for the app flow, built from the context and used only by the session
            // controller.
            Provider flowProvider = dagger.internal.DoubleCheck.provider(AppFlowFactory.create(contextInstance));
            // Receives the same memoized clocks, dispatchers and debug flag as the emitter
            // controller, so both controllers share those instances.
            this.sessionControllerProvider =
                    dagger.internal.DoubleCheck.provider(
                            SessionControllerFactory.create(
                                    sessionModule,
                                    dispatcherProviderProvider,
                                    monotonicTimeSourceProvider,
                                    timeSourceProvider,
                                    sessionRepositoryProvider,
                                    flowProvider,
                                    debugFlagInstance));
            // Raw local built from the crash module, the context and the wall clock; only the
            // crashes repository uses it.
            Provider uncaughtExceptionsDataSourceProvider =
                    dagger.internal.DoubleCheck.provider(
                            UncaughtExceptionsDataSourceFactory.create(
                                    crashesDataSourceModule, contextInstance, timeSourceProvider));
            // Joins the cached crashes (the same instance the error events repository holds), the
            // uncaught-exception source and the session DAO. It is not stored in a field and
            // reaches the graph only through the tracker controller.
            Provider crashesRepositoryProvider =
                    dagger.internal.DoubleCheck.provider(
                            CrashesRepositoryFactory.create(
                                    crashesDataSourceModule,
                                    dispatcherProviderProvider,
                                    cachedCrashesDataSourceProvider,
                                    uncaughtExceptionsDataSourceProvider,
                                    sessionDaoProvider));
            // The tracker controller provider is built inline and passed only here. The analytics
            // provider factory also receives the session and emitter controllers and several
            // repositories directly, and they are the same memoized instances the tracker
            // controller gets.
            this.mtsAnalyticsProviderProvider =
                    dagger.internal.DoubleCheck.provider(
                            MtsAnalyticsProviderFactory.create(
                                    mtsAnalyticsModule,
                                    libBuildConfigProvider,
                                    configInstance,
                                    dagger.internal.DoubleCheck.provider(
                                            TrackerControllerFactory.create(
                                                    trackerModule,
                                                    dispatcherProviderProvider,
                                                    libBuildConfigProvider,
                                                    emitterEventControllerProvider,
                                                    sessionControllerProvider,
                                                    autoDataRepositoryProvider,
                                                    crashesRepositoryProvider,
                                                    debugFlagInstance)),
                                    sessionControllerProvider,
                                    emitterEventControllerProvider,
                                    preferenceRepositoryProvider,
                                    commonEventsRepositoryProvider,
                                    errorEventsRepositoryProvider,
                                    sessionRepositoryProvider,
                                    networkRepositoryProvider,
                                    analyticsDatabaseProvider));
        }

        /**
         * The first call builds MtsAnalyticsProvider, and through it the whole graph it depends
         * on. Later calls, on the same wrapper or a new one, set that same instance because the
         * provider is memoized.
         */
        @Override
        public final void inject(DiProviderWrapper info) {
            // Uses the members injector to set the analytics provider on the given wrapper; this
            // is the only place in the shown code where a binding's get is called.
            DiProviderWrapper_MembersInjector.injectMtsAnalyticsProvider(
                    info, mtsAnalyticsProviderProvider.get());
        }
    }
}
