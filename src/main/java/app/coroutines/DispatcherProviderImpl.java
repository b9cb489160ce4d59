/*
 * Supplies the standard kotlinx coroutine dispatchers through the DispatcherProvider interface.
 * Each of the four methods returns the shared Dispatchers instance of the matching role: Default,
 * IO, Main or Unconfined. No state is kept, so every call reads Dispatchers afresh.
 */
package app.coroutines;

import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherProviderImpl implements DispatcherProvider {
    @Override // ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider
    public final CoroutineDispatcher default_() {
        return Dispatchers.getDefault();
    }

    @Override // ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider
    public final CoroutineDispatcher io() {
        return Dispatchers.getIO();
    }

    @Override // ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider
    public final CoroutineDispatcher main() {
        // reading this field initialises the dispatchers holder
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // If no main-dispatcher implementation is on the classpath, the returned Dispatchers.Main
        // throws when it is first used.
        return Dispatchers.getMain();
    }

    @Override // ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider
    public final CoroutineDispatcher unconfined() {
        return Dispatchers.getUnconfined();
    }
}
