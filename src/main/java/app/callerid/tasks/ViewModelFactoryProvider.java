/*
 * Returns the activity's ViewModelProvider.Factory as a no-argument Kotlin function, so the
 * factory is fetched only when the function is called. Both action codes behave the same, and both
 * fail with UninitializedPropertyAccessException if the factory has not been assigned yet.
 */
package app.callerid.tasks;

import androidx.lifecycle.ViewModelProvider;

import com.telvolin.who_calls.CallerIdEnableActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final int action;
    public final CallerIdEnableActivity activity;

    public ViewModelFactoryProvider(CallerIdEnableActivity callerIdEnableActivity, int i) {
        super(0);
        this.action = i;
        this.activity = callerIdEnableActivity;
    }

    @Override
    public final Object invoke() {
        CallerIdEnableActivity callerIdEnableActivity = this.activity;
        switch (this.action) {
            case 0:
                // The factory field must be assigned before the first call; reading it here at
                // call time, not at construction, allows that assignment to happen after this
                // object is built.
                ViewModelProvider.Factory factory = callerIdEnableActivity.viewModelFactory;
                if (factory != null) {
                    return factory;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                // Never reached, because the call above always throws; it only tells the compiler
                // this path ends.
                throw null;
            default:
                ViewModelProvider.Factory factory2 = callerIdEnableActivity.viewModelFactory;
                if (factory2 != null) {
                    return factory2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
        }
    }
}
