/*
 * Decides which session controller a process gets. provideSessionController rejects null for each
 * of its five object dependencies. It then builds a SessionControllerImpl over them when
 * isMainProcess is true and returns an EmptySessionController otherwise. As a @Singleton binding,
 * the component holds one controller.
 */
package app.analytics.di;

import javax.inject.Singleton;

import app.session2.EmptySessionController;
import app.session2.SessionControllerImpl;
import ru.telvolin.analytics.sdk.autodata.lifecycle.LifecycleDataSource;
import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider;
import ru.telvolin.analytics.sdk.core.datetime.TimeSource;
import ru.telvolin.analytics.sdk.di.CurrentTime;
import ru.telvolin.analytics.sdk.di.ElapsedTime;
import ru.telvolin.analytics.sdk.di.IsMainProcess;
import ru.telvolin.analytics.sdk.session.SessionController;
import ru.telvolin.analytics.sdk.session.SessionRepository;

public final class SessionModule {
    @Singleton
    public final SessionController provideSessionController(
            DispatcherProvider dispatchers,
            @ElapsedTime TimeSource elapsedTime,
            @CurrentTime TimeSource currentTime,
            SessionRepository sessionRepository,
            LifecycleDataSource lifecycle,
            @IsMainProcess boolean isMainProcess
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(elapsedTime, "elapsedTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentTime, "currentTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // The checks above come first, so a secondary process, where isMainProcess is false, must
        // still be given every dependency, even though its EmptySessionController uses none of
        // them.
        return isMainProcess
                ? new SessionControllerImpl(dispatchers, elapsedTime, currentTime, sessionRepository, lifecycle)
                : new EmptySessionController();
    }
}
