/*
 * Dagger factory that supplies RxAndroid's main-thread scheduler, which runs queued work on the
 * Android main looper; get() forwards to provideUIScheduler.
 */
package di;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import dagger.internal.Factory;

public final class UiSchedulerFactory implements Factory<Scheduler> {
    private final SchedulerModule module;

    public UiSchedulerFactory(SchedulerModule module) {
        this.module = module;
    }

    public static UiSchedulerFactory create(SchedulerModule module) {
        return new UiSchedulerFactory(module);
    }

    public static Scheduler provideUIScheduler(SchedulerModule module) {
        module.getClass();
        Scheduler taskScheduler = AndroidSchedulers.mainThread();
        // A null scheduler is rejected with NullPointerException carrying the message scheduler ==
        // null, so injection never receives null.
        if (taskScheduler != null) {
            return taskScheduler;
        }
        throw new NullPointerException("scheduler == null");
    }

    @Override // javax.inject.Provider
    public Scheduler get() {
        return provideUIScheduler(this.module);
    }
}
