package app.callerid.tasks;

import androidx.lifecycle.Observer;

import com.telvolin.who_calls.CallerIdDownloadActivity;
import com.telvolin.who_calls.CallerIdEnableActivity;

import kotlinfunctions.ClickListenerHolder;
import kotlinintrinsics.RuntimeChecks;
import reflection.DelegatedProperty;

/**
 * Adapts a function holder to a LiveData Observer. Every kind forwards the value unchanged. kind
 * only differs in which activity class is touched first. The holder must be non-null.
 */
public final class ObserverCallbackAdapter implements Observer {
    public final int kind;
    public final ClickListenerHolder function;

    public ObserverCallbackAdapter(int kind, ClickListenerHolder clickListenerHolder) {
        this.kind = kind;
        this.function = clickListenerHolder;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ClickListenerHolder clickListenerHolder = this.function;
                DelegatedProperty[] delegatedProperties = CallerIdDownloadActivity.delegatedProperties;
                RuntimeChecks.checkNotNullParameter(clickListenerHolder, "$tmp0");
                // The value is passed through as is, including null.
                clickListenerHolder.invoke(obj);
                return;
            }
            case 1: {
                ClickListenerHolder clickListenerHolder2 = this.function;
                DelegatedProperty[] delegatedProperties2 = CallerIdEnableActivity.delegatedProperties;
                RuntimeChecks.checkNotNullParameter(clickListenerHolder2, "$tmp0");
                clickListenerHolder2.invoke(obj);
                return;
            }
            default: {
                ClickListenerHolder clickListenerHolder3 = this.function;
                DelegatedProperty[] delegatedProperties3 = CallerIdEnableActivity.delegatedProperties;
                RuntimeChecks.checkNotNullParameter(clickListenerHolder3, "$tmp0");
                clickListenerHolder3.invoke(obj);
                return;
            }
        }
    }
}
