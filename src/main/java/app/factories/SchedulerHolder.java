/*
 * Creates one Scheduler when the class is first initialized and shares it through sharedInstance.
 */
package app.factories;

import concurrency.Scheduler;

public abstract class SchedulerHolder {
    public static final Scheduler sharedInstance;

    static {
        sharedInstance = new Scheduler();
    }
}
