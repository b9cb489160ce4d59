/*
 * Creates one Executor when the class is first initialized and shares it through sharedInstance.
 */
package app.factories;

import concurrency.Executor;

public abstract class ExecutorHolder {
    public static final Executor sharedInstance;

    static {
        sharedInstance = new Executor();
    }
}
