package di;

import app.rx.TaskScheduler;
import app.rx.android.UiSchedulerHolder;

import dagger.internal.Factory;

public final class UiSchedulerFactory implements Factory<TaskScheduler> {
    private final SchedulerModule module;

    public UiSchedulerFactory(SchedulerModule module) {
        this.module = module;
    }

    public static UiSchedulerFactory create(SchedulerModule module) {
        return new UiSchedulerFactory(module);
    }

    public static TaskScheduler provideUIScheduler(SchedulerModule module) {
        module.getClass();
        TaskScheduler taskScheduler = UiSchedulerHolder.scheduler;
        // A null static scheduler throws NullPointerException with this message instead of being
        // returned, so an injected consumer never receives null.
        if (taskScheduler != null) {
            return taskScheduler;
        }
        throw new NullPointerException("scheduler == null");
    }

    @Override // javax.inject.Provider
    public TaskScheduler get() {
        return provideUIScheduler(this.module);
    }
}
