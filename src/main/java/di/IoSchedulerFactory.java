/*
 * Dagger factory that supplies RxJava's shared io() scheduler, checked for null before it is
 * returned; get() just forwards the module to provideIOScheduler.
 */
package di;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoSchedulerFactory implements Factory<Scheduler> {
    private final SchedulerModule module;

    public IoSchedulerFactory(SchedulerModule module) {
        this.module = module;
    }

    public static IoSchedulerFactory create(SchedulerModule module) {
        return new IoSchedulerFactory(module);
    }

    public static Scheduler provideIOScheduler(SchedulerModule module) {
        module.getClass();
        // Schedulers.io() returns one shared scheduler backed by a growing thread pool, suited to
        // blocking work.
        Scheduler scheduler = Schedulers.io();
        Preconditions.checkNotNullFromProvides(scheduler);
        return scheduler;
    }

    @Override // javax.inject.Provider
    public Scheduler get() {
        return provideIOScheduler(this.module);
    }
}
