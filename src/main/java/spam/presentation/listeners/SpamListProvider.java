/*
 * Supplies one of two objects depending on kind. Kind 0 builds a LockableLayoutManager on the
 * controller's context, and any other kind returns the controller's viewModelFactory.
 */
package spam.presentation.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import com.telvolin.who_calls.base.LockableLayoutManager;
import com.telvolin.who_calls.base.ViewModelFactory;
import com.telvolin.who_calls.spam.presentation.view.ProtectorSpamController;

public final class SpamListProvider extends Lambda implements Function0 {
    public final int kind;
    public final ProtectorSpamController controller;

    public SpamListProvider(ProtectorSpamController controller, int kind) {
        super(0);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ProtectorSpamController controller = this.controller;
        Context context;
        switch (i) {
            case 0:
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // kind 0 must be invoked after attachment. Each call creates a new manager;
                // nothing is cached here.
                context = controller.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                LockableLayoutManager innerlistlayoutManager = new LockableLayoutManager(context);
                return (Object) innerlistlayoutManager;

            default:
                ViewModelFactory factory = controller.viewModelFactory;
                // An unset factory fails with UninitializedPropertyAccessException naming
                // viewModelFactory rather than returning null.
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw (RuntimeException)null;
                } else {
                    return (Object) factory;
                }
        }

    }
}
