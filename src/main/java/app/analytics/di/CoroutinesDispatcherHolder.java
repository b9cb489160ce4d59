/*
 * Keeps the one shared CoroutinesDispatcherFactory that create() returns.
 */
package app.analytics.di;

public abstract class CoroutinesDispatcherHolder {
  public static final CoroutinesDispatcherFactory factory = new CoroutinesDispatcherFactory();
}
