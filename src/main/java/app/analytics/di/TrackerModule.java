/*
 * Decides which TrackerController is built, based on whether the code runs in the main process as
 * reported by the @IsMainProcess binding.
 */
package app.analytics.di;

import javax.inject.Singleton;

import app.tracker.DefaultTrackerController;
import app.tracker.EmptyTracker;
import ru.telvolin.analytics.sdk.autodata.AutoDataRepository;
import ru.telvolin.analytics.sdk.config.LibBuildConfig;
import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider;
import ru.telvolin.analytics.sdk.crashes.CrashesRepository;
import ru.telvolin.analytics.sdk.di.IsMainProcess;
import ru.telvolin.analytics.sdk.emitter.controller.EmitterEventController;
import ru.telvolin.analytics.sdk.session.SessionController;
import ru.telvolin.analytics.sdk.tracker.TrackerController;

public final class TrackerModule {

    /**
     * [TrackerController] provider
     * */
    @Singleton
    public final TrackerController provideTrackerController(
            DispatcherProvider dispatchers,
            LibBuildConfig buildConfig,
            EmitterEventController emitterEventController,
            SessionController sessionController,
            AutoDataRepository autoDataRepository,
            CrashesRepository crashesRepository,
            @IsMainProcess boolean isMainProcess)
    {
        // Only the main process gets a DefaultTrackerController built from the six service
        // arguments. Any other process gets an EmptyTracker that receives none of them, even
        // though TrackerControllerFactory has already resolved them. Each call constructs a new
        // object.
        return isMainProcess
                ? new DefaultTrackerController(dispatchers, buildConfig, emitterEventController, sessionController, autoDataRepository, crashesRepository)
                : new EmptyTracker();
    }
}
