/*
 * Creates the TrackerController binding. get() resolves seven dependencies (dispatchers, build
 * config, emitter event controller, session controller, auto data and crash repositories, and the
 * main-process flag) and passes them to TrackerModule, which picks the implementation. create()
 * wires a factory from providers without resolving any of them.
 */
package app.analytics.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.autodata.AutoDataRepository;
import ru.telvolin.analytics.sdk.config.LibBuildConfig;
import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider;
import ru.telvolin.analytics.sdk.crashes.CrashesRepository;
import ru.telvolin.analytics.sdk.emitter.controller.EmitterEventController;
import ru.telvolin.analytics.sdk.session.SessionController;
import ru.telvolin.analytics.sdk.tracker.TrackerController;

public final class TrackerControllerFactory implements Factory<TrackerController> {
  private final TrackerModule module;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<LibBuildConfig> buildConfigProvider;

  private final Provider<EmitterEventController> emitterEventControllerProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<AutoDataRepository> autoDataRepositoryProvider;

  private final Provider<CrashesRepository> crashesRepositoryProvider;

  /**
   * A boxed Boolean that get() unboxes into the primitive isMainProcess parameter, so a null value
   * would throw NullPointerException at that point.
   */
  private final Provider<Boolean> isMainProcessProvider;

  public TrackerControllerFactory(TrackerModule module,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<LibBuildConfig> buildConfigProvider,
      Provider<EmitterEventController> emitterEventControllerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<AutoDataRepository> autoDataRepositoryProvider,
      Provider<CrashesRepository> crashesRepositoryProvider,
      Provider<Boolean> isMainProcessProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.emitterEventControllerProvider = emitterEventControllerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.autoDataRepositoryProvider = autoDataRepositoryProvider;
    this.crashesRepositoryProvider = crashesRepositoryProvider;
    this.isMainProcessProvider = isMainProcessProvider;
  }

  @Override
  public TrackerController get() {
    // Every provider is queried before the module runs, including in a non-main process where
    // TrackerModule returns EmptyTracker and ignores the other six values. For example, the
    // emitter event controller and crash repository are still obtained there.
    return provideTrackerController(module, dispatchersProvider.get(), buildConfigProvider.get(), emitterEventControllerProvider.get(), sessionControllerProvider.get(), autoDataRepositoryProvider.get(), crashesRepositoryProvider.get(), isMainProcessProvider.get());
  }

  public static TrackerControllerFactory create(TrackerModule module,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<LibBuildConfig> buildConfigProvider,
      Provider<EmitterEventController> emitterEventControllerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<AutoDataRepository> autoDataRepositoryProvider,
      Provider<CrashesRepository> crashesRepositoryProvider,
      Provider<Boolean> isMainProcessProvider) {
    return new TrackerControllerFactory(module, dispatchersProvider, buildConfigProvider, emitterEventControllerProvider, sessionControllerProvider, autoDataRepositoryProvider, crashesRepositoryProvider, isMainProcessProvider);
  }

  /**
   * Example: with isMainProcess true the module returns a DefaultTrackerController built from the
   * six other arguments, and with false it returns an EmptyTracker. Being static, this method can
   * be called with values the caller has already resolved.
   */
  public static TrackerController provideTrackerController(TrackerModule instance,
      DispatcherProvider dispatchers, LibBuildConfig buildConfig,
      EmitterEventController emitterEventController, SessionController sessionController,
      AutoDataRepository autoDataRepository, CrashesRepository crashesRepository,
      boolean isMainProcess) {
    // The arguments are forwarded in parameter order, and the module, not this factory, chooses
    // the implementation.
    TrackerController controller = instance.provideTrackerController(dispatchers, buildConfig, emitterEventController, sessionController, autoDataRepository, crashesRepository, isMainProcess);
    // The chosen controller is passed to Preconditions.checkNotNullFromProvides before it is returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }
}
