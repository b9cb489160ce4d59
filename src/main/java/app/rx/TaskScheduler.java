package app.rx;

import java.util.concurrent.TimeUnit;

import k7.b_2;

public abstract class TaskScheduler {

    // Reads the configured clock drift tolerance
    static {
        // Defaults to 15 minutes; the converted value is not kept anywhere.
        TimeUnit.MINUTES.toNanos(Long.getLong(
                "rx2.scheduler.drift-tolerance",
                15));
    }

    /**
     * Returns a single use SchedulerWorker instance to be used to schedule work.
     * @return the SchedulerWorker instance
     */
    public abstract SchedulerWorker createWorker();

    /**
     * Schedules a Runnable for execution without any time delay.
     * @param r the Runnable to schedule.
     * @return the Disposable instance that let's one cancel this particular task.
     */
    public b_2 scheduleNow(Runnable r) {
        // A zero delay means the worker may run the task as soon as it can.
        return scheduleDelayed(r, 0, TimeUnit.NANOSECONDS);
    }

    /**
     * Schedules a Runnable for execution at some point in the future specified by a time delay
     * relative to the current time.
     * @param r the Runnable to schedule.
     * @param delay the delay to use for scheduling the Runnable
     * @param unit the unit of measure of the delay value
     * @return the Disposable that let's one cancel this particular task.
     */
    public b_2 scheduleDelayed(Runnable r, long delay, TimeUnit unit) {
        // Each call uses a fresh worker, which the ScheduledRunnable disposes after the task runs.
        SchedulerWorker w = createWorker();
        a7.b_2.T(r);
        Runnable decoratedRun = r;
        ScheduledRunnable task = new ScheduledRunnable(decoratedRun, w);
        w.schedule(task, delay, unit);
        // Returning the wrapper lets the caller cancel through ScheduledRunnable.dispose.
        return task;
    }
}
