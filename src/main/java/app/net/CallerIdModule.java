package app.net;

import app.store.StateStore;

import dagger.internal.Factory;

/**
 * Provides the caller-ID screen's state store: a new one for each CallerIdViewModel.
 */
public final class CallerIdModule implements Factory<StateStore> {
    private static final CallerIdModule INSTANCE = new CallerIdModule();

    public static CallerIdModule create() {
        return INSTANCE;
    }

    @Override
    public StateStore get() {
        return new StateStore();
    }
}
