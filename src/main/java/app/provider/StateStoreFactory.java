/*
 * Supplies StateHolder instances that start from InitialState.INSTANCE; create() returns the
 * shared factory from ProviderHolder, while get() builds a fresh StateHolder on each call.
 */
package app.provider;

import app.flow2.StateHolder;

import state.InitialState;

public final class StateStoreFactory implements dagger.internal.Factory {
    public static StateStoreFactory create() {
        return ProviderHolder.factory;
    }

    public static StateHolder provideStateStore() {
        return new StateHolder(InitialState.INSTANCE);
    }

    @Override // javax.inject.Provider
    public final StateHolder get() {
        return provideStateStore();
    }
}
