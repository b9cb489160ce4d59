/*
 * A two-argument suspend lambda that, when run in a coroutine scope, starts the active sessions
 * monitor of the controller's session controller.
 */
package app.tracker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StartSessionsMonitorAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DefaultTrackerController controller;

    public StartSessionsMonitorAction(DefaultTrackerController defaultTrackerController, Continuation continuation) {
        super(2, continuation);
        this.controller = defaultTrackerController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartSessionsMonitorAction(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        StartSessionsMonitorAction action = (StartSessionsMonitorAction) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke returns Unit itself rather than what invokeSuspend
        // returns.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result; otherwise the monitor is started and
        // the lambda finishes in one step.
        ResultKt.throwOnFailure(obj);
        this.controller.sessionController.startActiveSessionsMonitor();
        return Unit.INSTANCE;
    }
}
