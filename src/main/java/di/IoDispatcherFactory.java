package di;

import app.design.delay.ClampKt;

import dagger.internal.Factory;

import u8.e0_2;
import u8.s_2;

public final class IoDispatcherFactory implements Factory<s_2> {
    private final IoDispatcherModule module;

    public IoDispatcherFactory(IoDispatcherModule module) {
        this.module = module;
    }

    public static IoDispatcherFactory create(IoDispatcherModule module) {
        return new IoDispatcherFactory(module);
    }

    public static s_2 provideIODispatcher(IoDispatcherModule module) {
        // Only dereferences module, so a null module throws NullPointerException; the dispatcher
        // comes from a static field, not from module.
        module.getClass();
        a9.d_2 dispatcher = e0_2.c;
        ClampKt.requireValue(dispatcher);
        return dispatcher;
    }

    @Override // javax.inject.Provider
    public s_2 get() {
        return provideIODispatcher(this.module);
    }
}
