package di;

import app.factories.StartupRequestsHolder;
import app.rx.TaskScheduler;

import app.design.delay.ClampKt;

import dagger.internal.Factory;

public final class IoSchedulerFactory implements Factory<TaskScheduler> {
    private final SchedulerModule module;

    public IoSchedulerFactory(SchedulerModule module) {
        this.module = module;
    }

    public static IoSchedulerFactory create(SchedulerModule module) {
        return new IoSchedulerFactory(module);
    }

    public static TaskScheduler provideIOScheduler(SchedulerModule module) {
        // Only dereferences module; the scheduler returned is whatever the static field holds when
        // this is called.
        module.getClass();
        TaskScheduler scheduler = StartupRequestsHolder.cleanupRequest;
        ClampKt.requireValue(scheduler);
        return scheduler;
    }

    @Override // javax.inject.Provider
    public TaskScheduler get() {
        return provideIOScheduler(this.module);
    }
}
