/*
 * Holds one cached thread pool shared by every caller, created once when the class is initialised.
 */
package app.fingerprint;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ExecutorHolder {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
