/*
 * Chooses and builds the public analytics provider according to the library build configuration.
 * get() resolves all eleven dependencies on every call, then the static provide method asks
 * LibBuildConfig whether this is a debug build. In a debug build the debug provider receives all
 * eleven objects. Otherwise the release provider receives only the analytics config, tracker
 * controller, session controller and emitter event controller. The module instance is passed along
 * but never consulted.
 */
package app.analytics.di;

import javax.inject.Provider;

import app.providers.DebugMtsAnalyticsProvider;
import app.providers.ReleaseMtsAnalyticsProvider;
import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.config.LibBuildConfig;
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase;
import ru.telvolin.analytics.sdk.emitter.controller.EmitterEventController;
import ru.telvolin.analytics.sdk.emitter.repositories.CommonEventsRepository;
import ru.telvolin.analytics.sdk.emitter.repositories.ErrorEventsRepository;
import ru.telvolin.analytics.sdk.network.repository.NetworkRepository;
import ru.telvolin.analytics.sdk.preferences.repository.PreferenceRepository;
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig;
import ru.telvolin.analytics.sdk.publicapi.providers.MtsAnalyticsProvider;
import ru.telvolin.analytics.sdk.session.SessionController;
import ru.telvolin.analytics.sdk.session.SessionRepository;
import ru.telvolin.analytics.sdk.tracker.TrackerController;

public final class MtsAnalyticsProviderFactory implements Factory<MtsAnalyticsProvider> {
  private final MtsAnalyticsModule module;

  /**
   * This build config is both one of the debug provider's inputs and the value that decides which
   * provider class is created.
   */
  private final Provider<LibBuildConfig> buildConfigProvider;

  private final Provider<MtsAnalyticsConfig> analyticsConfigProvider;

  /**
   * The tracker and session controllers are passed in both branches, so they are needed whatever
   * the build type.
   */
  private final Provider<TrackerController> trackerControllerProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<EmitterEventController> emitterEventControllerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CommonEventsRepository> commonEventsRepoProvider;

  private final Provider<ErrorEventsRepository> errorEventsRepoProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  /**
   * Only the debug branch passes the database on, so in the release branch it is resolved but left
   * unused.
   */
  private final Provider<AnalyticsDatabase> databaseProvider;

  /**
   * The constructor only stores the providers, and nothing is resolved until get() runs.
   */
  public MtsAnalyticsProviderFactory(MtsAnalyticsModule module,
      Provider<LibBuildConfig> buildConfigProvider,
      Provider<MtsAnalyticsConfig> analyticsConfigProvider,
      Provider<TrackerController> trackerControllerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<EmitterEventController> emitterEventControllerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CommonEventsRepository> commonEventsRepoProvider,
      Provider<ErrorEventsRepository> errorEventsRepoProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<AnalyticsDatabase> databaseProvider) {
    this.module = module;
    this.buildConfigProvider = buildConfigProvider;
    this.analyticsConfigProvider = analyticsConfigProvider;
    this.trackerControllerProvider = trackerControllerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.emitterEventControllerProvider = emitterEventControllerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.commonEventsRepoProvider = commonEventsRepoProvider;
    this.errorEventsRepoProvider = errorEventsRepoProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MtsAnalyticsProvider get() {
    // All providers are resolved before the debug check runs. In a release build, the database and
    // the preference, event, session and network repositories are still created or fetched, even
    // though the release provider does not receive them.
    return provideMtsAnalyticsProvider(module, buildConfigProvider.get(), analyticsConfigProvider.get(), trackerControllerProvider.get(), sessionControllerProvider.get(), emitterEventControllerProvider.get(), preferenceRepositoryProvider.get(), commonEventsRepoProvider.get(), errorEventsRepoProvider.get(), sessionRepositoryProvider.get(), networkRepositoryProvider.get(), databaseProvider.get());
  }

  public static MtsAnalyticsProviderFactory create(MtsAnalyticsModule module,
      Provider<LibBuildConfig> buildConfigProvider,
      Provider<MtsAnalyticsConfig> analyticsConfigProvider,
      Provider<TrackerController> trackerControllerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<EmitterEventController> emitterEventControllerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CommonEventsRepository> commonEventsRepoProvider,
      Provider<ErrorEventsRepository> errorEventsRepoProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<AnalyticsDatabase> databaseProvider) {
    return new MtsAnalyticsProviderFactory(module, buildConfigProvider, analyticsConfigProvider, trackerControllerProvider, sessionControllerProvider, emitterEventControllerProvider, preferenceRepositoryProvider, commonEventsRepoProvider, errorEventsRepoProvider, sessionRepositoryProvider, networkRepositoryProvider, databaseProvider);
  }

  /**
   * Example: with isDebug() true, the debug provider gets buildConfig, database,
   * emitterEventController, commonEventsRepo, errorEventsRepo, networkRepository,
   * preferenceRepository, analyticsConfig, sessionController, sessionRepository and
   * trackerController, in that order. With isDebug() false, the release provider gets
   * analyticsConfig, trackerController, sessionController and emitterEventController.
   */
  public static MtsAnalyticsProvider provideMtsAnalyticsProvider(MtsAnalyticsModule instance,
      LibBuildConfig buildConfig, MtsAnalyticsConfig analyticsConfig,
      TrackerController trackerController, SessionController sessionController,
      EmitterEventController emitterEventController, PreferenceRepository preferenceRepository,
      CommonEventsRepository commonEventsRepo, ErrorEventsRepository errorEventsRepo,
      SessionRepository sessionRepository, NetworkRepository networkRepository,
      AnalyticsDatabase database) {
    // No null check follows because both branches call a constructor. The debug constructor's
    // argument order differs from this method's parameter order, so any change must follow each
    // constructor's signature, not this parameter list.
    return buildConfig.isDebug()
        ? new DebugMtsAnalyticsProvider(buildConfig, database, emitterEventController, commonEventsRepo, errorEventsRepo, networkRepository, preferenceRepository, analyticsConfig, sessionController, sessionRepository, trackerController)
        : new ReleaseMtsAnalyticsProvider(analyticsConfig, trackerController, sessionController, emitterEventController);
  }
}
