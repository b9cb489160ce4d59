package app.rx;

import java.util.concurrent.TimeUnit;

import k7.b_2;

/**
 * Worker that a TaskScheduler hands its tasks to.
 */
public abstract class SchedulerWorker implements b_2 {
    /**
     * Receives each task already wrapped in a ScheduledRunnable by TaskScheduler.
     */
    public abstract b_2 schedule(ScheduledRunnable run, long delay, TimeUnit unit);
}
