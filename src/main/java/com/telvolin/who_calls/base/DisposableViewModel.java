/*
 * Gives each view model one shared CompositeDisposable for RxJava subscriptions, disposed when the
 * view model is cleared.
 */
package com.telvolin.who_calls.base;

import androidx.lifecycle.ViewModel;
import io.reactivex.disposables.CompositeDisposable;

public abstract class DisposableViewModel extends ViewModel {
    public final CompositeDisposable testReport = new CompositeDisposable();

    // Disposes the held subscriptions unless they are already disposed.
    @Override
    public final void onCleared() {
        CompositeDisposable compositeDisposable = this.testReport;
        // A disposed CompositeDisposable disposes later additions at once, so this guard only
        // skips a repeated dispose.
        if (compositeDisposable.isDisposed()) {
            return;
        }
        compositeDisposable.dispose();
    }
}
