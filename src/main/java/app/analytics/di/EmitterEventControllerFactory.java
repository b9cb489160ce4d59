/*
 * Assembles the EmitterEventController from nine dependencies: repositories for common events,
 * error events, emitter config, auto data and network, a DispatcherProvider, two TimeSource
 * bindings and a main-process flag. The constructor only stores the providers. get() resolves all
 * of them in a fixed order on every call and passes the values to EmitterModule. The module's
 * result is null-checked before it is returned, and create() is the entry point for wiring the
 * factory from providers.
 */
package app.analytics.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.autodata.AutoDataRepository;
import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider;
import ru.telvolin.analytics.sdk.core.datetime.TimeSource;
import ru.telvolin.analytics.sdk.emitter.controller.EmitterEventController;
import ru.telvolin.analytics.sdk.emitter.repositories.CommonEventsRepository;
import ru.telvolin.analytics.sdk.emitter.repositories.EmitterConfigRepository;
import ru.telvolin.analytics.sdk.emitter.repositories.ErrorEventsRepository;
import ru.telvolin.analytics.sdk.network.repository.NetworkRepository;

public final class EmitterEventControllerFactory implements Factory<EmitterEventController> {
  private final EmitterModule module;

  private final Provider<CommonEventsRepository> commonEventsRepositoryProvider;

  private final Provider<ErrorEventsRepository> errorEventsRepositoryProvider;

  private final Provider<EmitterConfigRepository> emitterConfigRepositoryProvider;

  private final Provider<AutoDataRepository> autoDataRepositoryProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Holds the elapsed-time clock. It shares the TimeSource type with timeSourceProvider, so the
   * compiler cannot catch the two being swapped and only their position keeps them apart.
   */
  private final Provider<TimeSource> elapsedTimeSourceProvider;

  private final Provider<TimeSource> timeSourceProvider;

  /**
   * Supplies a boxed Boolean that get() unboxes for the primitive parameter, so a null from this
   * provider would throw NullPointerException there.
   */
  private final Provider<Boolean> isMainProcessProvider;

  public EmitterEventControllerFactory(EmitterModule module,
      Provider<CommonEventsRepository> commonEventsRepositoryProvider,
      Provider<ErrorEventsRepository> errorEventsRepositoryProvider,
      Provider<EmitterConfigRepository> emitterConfigRepositoryProvider,
      Provider<AutoDataRepository> autoDataRepositoryProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<TimeSource> elapsedTimeSourceProvider, Provider<TimeSource> timeSourceProvider,
      Provider<Boolean> isMainProcessProvider) {
    this.module = module;
    this.commonEventsRepositoryProvider = commonEventsRepositoryProvider;
    this.errorEventsRepositoryProvider = errorEventsRepositoryProvider;
    this.emitterConfigRepositoryProvider = emitterConfigRepositoryProvider;
    this.autoDataRepositoryProvider = autoDataRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.elapsedTimeSourceProvider = elapsedTimeSourceProvider;
    this.timeSourceProvider = timeSourceProvider;
    this.isMainProcessProvider = isMainProcessProvider;
  }

  @Override
  public EmitterEventController get() {
    // Every provider is queried before the module is called, so each dependency is created or
    // fetched on every get(). The argument order must match provideEmitterEventController, with
    // elapsedTimeSource placed before timeSource.
    return provideEmitterEventController(module, commonEventsRepositoryProvider.get(), errorEventsRepositoryProvider.get(), emitterConfigRepositoryProvider.get(), autoDataRepositoryProvider.get(), networkRepositoryProvider.get(), dispatcherProvider.get(), elapsedTimeSourceProvider.get(), timeSourceProvider.get(), isMainProcessProvider.get());
  }

  public static EmitterEventControllerFactory create(EmitterModule module,
      Provider<CommonEventsRepository> commonEventsRepositoryProvider,
      Provider<ErrorEventsRepository> errorEventsRepositoryProvider,
      Provider<EmitterConfigRepository> emitterConfigRepositoryProvider,
      Provider<AutoDataRepository> autoDataRepositoryProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<TimeSource> elapsedTimeSourceProvider, Provider<TimeSource> timeSourceProvider,
      Provider<Boolean> isMainProcessProvider) {
    return new EmitterEventControllerFactory(module, commonEventsRepositoryProvider, errorEventsRepositoryProvider, emitterConfigRepositoryProvider, autoDataRepositoryProvider, networkRepositoryProvider, dispatcherProvider, elapsedTimeSourceProvider, timeSourceProvider, isMainProcessProvider);
  }

  /**
   * Being static, this method can build the controller from values the caller has already
   * resolved, without a factory instance. The module, not this class, decides how the controller
   * is constructed.
   */
  public static EmitterEventController provideEmitterEventController(EmitterModule instance,
      CommonEventsRepository commonEventsRepository, ErrorEventsRepository errorEventsRepository,
      EmitterConfigRepository emitterConfigRepository, AutoDataRepository autoDataRepository,
      NetworkRepository networkRepository, DispatcherProvider dispatchers,
      TimeSource elapsedTimeSource, TimeSource timeSource, boolean isMainProcess) {
    // The arguments are forwarded unchanged and in the same order as this method's parameters.
    EmitterEventController controller = instance.provideEmitterEventController(commonEventsRepository, errorEventsRepository, emitterConfigRepository, autoDataRepository, networkRepository, dispatchers, elapsedTimeSource, timeSource, isMainProcess);
    // The controller is passed to Preconditions.checkNotNullFromProvides before it is returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }
}
