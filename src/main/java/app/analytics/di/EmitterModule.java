/*
 * Chooses the event emitter for the current process. provideEmitterEventController first rejects
 * null for every object dependency. It then returns a full EventEmitter when isMainProcess is
 * true, wired with the repositories, dispatchers and both clocks, and an EmptyEmitterController
 * otherwise. The method is marked @Singleton, so Dagger scopes this binding to the component and
 * reuses one controller.
 */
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
        // These checks run before the process test, so even a non-main process must be given every
        // dependency, although it ends up with the empty controller.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonEventsRepository, "commonEventsRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorEventsRepository, "errorEventsRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitterConfigRepository, "emitterConfigRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(autoDataRepository, "autoDataRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkRepository, "networkRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(elapsedTimeSource, "elapsedTimeSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeSource, "timeSource");
        // In a secondary process isMainProcess is false, and the result is an
        // EmptyEmitterController that receives none of the repositories or clocks. The two
        // TimeSource arguments differ only by qualifier, so swapping elapsedTimeSource and
        // timeSource here would compile but swap the clocks.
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
