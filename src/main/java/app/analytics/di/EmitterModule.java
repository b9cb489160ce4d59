package app.analytics.di;

import javax.inject.Singleton;

import emitter.EmptyEmitterController;
import emitter.EventEmitter;
import ru.telvolin.analytics.sdk.autodata.AutoDataRepository;
import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider;
import ru.telvolin.analytics.sdk.core.datetime.TimeSource;
import ru.telvolin.analytics.sdk.di.CurrentTime;
import ru.telvolin.analytics.sdk.di.ElapsedTime;
import ru.telvolin.analytics.sdk.di.IsMainProcess;
import ru.telvolin.analytics.sdk.emitter.controller.EmitterEventController;
import ru.telvolin.analytics.sdk.emitter.repositories.CommonEventsRepository;
import ru.telvolin.analytics.sdk.emitter.repositories.EmitterConfigRepository;
import ru.telvolin.analytics.sdk.emitter.repositories.ErrorEventsRepository;
import ru.telvolin.analytics.sdk.network.repository.NetworkRepository;

/**
 * Provides the event emitter, which is active only in the main process.
 */
public final class EmitterModule {
    @Singleton
    public final EmitterEventController provideEmitterEventController(
            CommonEventsRepository commonEventsRepository,
            ErrorEventsRepository errorEventsRepository,
            EmitterConfigRepository emitterConfigRepository,
            AutoDataRepository autoDataRepository,
            NetworkRepository networkRepository,
            DispatcherProvider dispatcherProvider,
            @ElapsedTime TimeSource elapsedTimeSource,
            @CurrentTime TimeSource timeSource,
            @IsMainProcess boolean isMainProcess
    ) {
        a7.b_2.m(commonEventsRepository, "commonEventsRepository");
        a7.b_2.m(errorEventsRepository, "errorEventsRepository");
        a7.b_2.m(emitterConfigRepository, "emitterConfigRepository");
        a7.b_2.m(autoDataRepository, "autoDataRepository");
        a7.b_2.m(networkRepository, "networkRepository");
        a7.b_2.m(dispatcherProvider, "dispatcherProvider");
        // elapsedTimeSource and timeSource are both TimeSource and differ only by qualifier. They
        // reach EventEmitter in this order, and swapping them still compiles.
        a7.b_2.m(elapsedTimeSource, "elapsedTimeSource");
        a7.b_2.m(timeSource, "timeSource");
        // Other processes get EmptyEmitterController. It takes none of the repositories, although
        // all of them have already been resolved for this call.
        return isMainProcess
                ? new EventEmitter(
                commonEventsRepository,
                errorEventsRepository,
                emitterConfigRepository,
                autoDataRepository,
                networkRepository,
                dispatcherProvider,
                elapsedTimeSource,
                timeSource
        )
                : new EmptyEmitterController();
    }
}
