/*
 * Dagger factory that supplies the kotlinx coroutines IO dispatcher: get() calls
 * provideIODispatcher, which reads Dispatchers.getIO() and verifies it is non-null before
 * returning it.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcherFactory implements Factory<CoroutineDispatcher> {
    private final IoDispatcherModule module;

    public IoDispatcherFactory(IoDispatcherModule module) {
        this.module = module;
    }

    public static IoDispatcherFactory create(IoDispatcherModule module) {
        return new IoDispatcherFactory(module);
    }

    public static CoroutineDispatcher provideIODispatcher(IoDispatcherModule module) {
        module.getClass();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Dagger's check for provided values; a null dispatcher throws NullPointerException here
        // instead of being injected.
        Preconditions.checkNotNullFromProvides(dispatcher);
        return dispatcher;
    }

    @Override // javax.inject.Provider
    public CoroutineDispatcher get() {
        return provideIODispatcher(this.module);
    }
}
