/*
 * Keeps the one shared SystemCurrentTimeSourceFactory that create() hands out.
 */
package app.analytics.di;

public abstract class SystemCurrentTimeSourceHolder {
    public static final SystemCurrentTimeSourceFactory INSTANCE = new SystemCurrentTimeSourceFactory();
}
