/*
 * Keeps the one shared SystemElapsedTimeSourceFactory that create() hands out.
 */
package app.analytics.di;

public abstract class SystemElapsedTimeSourceHolder {
    public static final SystemElapsedTimeSourceFactory INSTANCE = new SystemElapsedTimeSourceFactory();
}
