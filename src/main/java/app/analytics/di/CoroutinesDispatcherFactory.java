/*
 * Supplies DispatcherProvider through a stateless factory whose one shared copy lives in
 * CoroutinesDispatcherHolder, while get() creates a new DispatcherProviderImpl on each call.
 */
package app.analytics.di;

import app.coroutines.DispatcherProviderImpl;
import dagger.internal.Factory;
import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider;

public final class CoroutinesDispatcherFactory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return provideCoroutinesDispatcher();
  }

  public static CoroutinesDispatcherFactory create() {
    // Returns the shared holder instance instead of allocating, which works because the factory
    // keeps no state.
    return CoroutinesDispatcherHolder.factory;
  }

  public static DispatcherProvider provideCoroutinesDispatcher() {
    return new DispatcherProviderImpl();
  }
}
