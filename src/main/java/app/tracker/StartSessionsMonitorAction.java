package app.tracker;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StartSessionsMonitorAction extends e8.h_2 implements k8.p_2 {
    public final DefaultTrackerController controller;

    public StartSessionsMonitorAction(DefaultTrackerController defaultTrackerController, c8.e_2 continuation) {
        super(2, continuation);
        this.controller = defaultTrackerController;
    }

    @Override
    public final c8.e_2 create(Object obj, c8.e_2 continuation) {
        return new StartSessionsMonitorAction(this.controller, continuation);
    }

    @Override
    public final Object c(Object coroutineScope, Object continuation) {
        // Each call builds a fresh action for the given continuation and runs it at once; the body
        // never suspends, so Unit is returned directly.
        StartSessionsMonitorAction action = (StartSessionsMonitorAction) create((u8.u_2) coroutineScope, (c8.e_2) continuation);
        z7.h_2 unit = z7.h_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        a7.b_2.m0(obj);
        // Each run calls startActiveSessionsMonitor once.
        this.controller.sessionController.startActiveSessionsMonitor();
        return z7.h_2.a;
    }
}
