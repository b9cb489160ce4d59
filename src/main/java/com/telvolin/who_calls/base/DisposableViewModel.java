package com.telvolin.who_calls.base;

import androidx.lifecycle.z0_2;

public abstract class DisposableViewModel extends z0_2 {
    /**
     * Subscriptions added here are disposed together when b() runs.
     */
    public final k7.a_2 testReport = new k7.a_2(0);

    // Disposes the held subscriptions unless they are already disposed.
    @Override
    public final void b() {
        k7.a_2 compositeDisposable = this.testReport;
        if (compositeDisposable.c()) {
            return;
        }
        compositeDisposable.dispose();
    }
}
