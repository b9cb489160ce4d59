/*
 * Creates one ThreadPool when the class is first initialized and shares it through sharedInstance.
 */
package app.factories;

import concurrency.ThreadPool;

public abstract class ThreadPoolHolder {
    public static final ThreadPool sharedInstance;

    static {
        sharedInstance = new ThreadPool();
    }
}
