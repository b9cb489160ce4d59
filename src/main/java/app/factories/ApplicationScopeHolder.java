/*
 * Creates one ApplicationScope when the class is first initialized and shares it through
 * sharedInstance.
 */
package app.factories;

import concurrency.ApplicationScope;

public abstract class ApplicationScopeHolder {
    public static final ApplicationScope sharedInstance;

    static {
        sharedInstance = new ApplicationScope();
    }
}
