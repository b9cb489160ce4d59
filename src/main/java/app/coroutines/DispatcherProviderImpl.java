package app.coroutines;

import app.sheet.BottomSheetSlideListener;

import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider;

import app.coroutines.core.CoroutineDispatcher;
import app.coroutines.core.DelayedStateRunnable;

import app.events.EventEmitter;

/**
 * Maps each DispatcherProvider slot to a static dispatcher field, so repeated calls return
 * whatever those fields hold and this class keeps no state.
 */
public final class DispatcherProviderImpl implements DispatcherProvider {
    @Override // ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider
    public final CoroutineDispatcher default_() {
        return DelayedStateRunnable.DEFAULT;
    }

    @Override // ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider
    public final CoroutineDispatcher io() {
        return DelayedStateRunnable.IO;
    }

    @Override // ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider
    public final CoroutineDispatcher main() {
        // reading this field initialises the dispatchers holder
        BottomSheetSlideListener defaultDispatcher = DelayedStateRunnable.DEFAULT;
        return EventEmitter.MAIN;
    }

    @Override // ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider
    public final CoroutineDispatcher unconfined() {
        return DelayedStateRunnable.UNCONFINED;
    }
}
