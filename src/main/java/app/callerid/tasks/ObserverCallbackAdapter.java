/*
 * Adapts a Kotlin Function1 to a LiveData Observer: each value passed to onChanged goes unchanged
 * to the stored function. Every kind forwards the same way. kind only chooses whether
 * CallerIdDownloadActivity's or CallerIdEnableActivity's delegatedProperties static is read.
 */
package app.callerid.tasks;

import androidx.lifecycle.Observer;

import com.telvolin.who_calls.CallerIdDownloadActivity;
import com.telvolin.who_calls.CallerIdEnableActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ObserverCallbackAdapter implements Observer {
    public final int kind;
    /**
     * Must be non-null. onChanged checks it on every call and fails before forwarding if it is
     * null.
     */
    public final Function1 function;

    public ObserverCallbackAdapter(int kind, Function1 clickListenerHolder) {
        this.kind = kind;
        this.function = clickListenerHolder;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kind 0 reads CallerIdDownloadActivity's static, and any other kind reads
        // CallerIdEnableActivity's.
        switch (this.kind) {
            case 0: {
                Function1 clickListenerHolder = this.function;
                KProperty[] delegatedProperties = CallerIdDownloadActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(clickListenerHolder, "$tmp0");
                clickListenerHolder.invoke(obj);
                return;
            }
            case 1: {
                Function1 clickListenerHolder2 = this.function;
                KProperty[] delegatedProperties2 = CallerIdEnableActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(clickListenerHolder2, "$tmp0");
                clickListenerHolder2.invoke(obj);
                return;
            }
            default: {
                Function1 clickListenerHolder3 = this.function;
                KProperty[] delegatedProperties3 = CallerIdEnableActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(clickListenerHolder3, "$tmp0");
                clickListenerHolder3.invoke(obj);
                return;
            }
        }
    }
}
