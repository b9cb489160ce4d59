/*
 * Returns the ViewModelStore of the owner that ownerProducer yields. The three kind branches in
 * both methods run identical code, so kind has no effect on the result. The owner is produced
 * again on every call rather than cached.
 */
package spam.presentation.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 owner, int kind) {
        super(0);
        this.kind = kind;
        this.ownerProducer = owner;
    }

    public final ViewModelStore viewModelStore() {
        int i = this.kind;
        Function0 ownerProducer = this.ownerProducer;
        ViewModelStore viewModel;
        switch (i) {
            case 0:
                // A producer result that is not a ViewModelStoreOwner fails with
                // ClassCastException, and a null store fails the check that follows.
                viewModel = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModel, "ownerProducer().viewModelStore");
                return viewModel;

            case 1:
                viewModel = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModel, "ownerProducer().viewModelStore");
                return viewModel;
            default:
                viewModel = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModel, "ownerProducer().viewModelStore");
                return viewModel;
        }

    }

    @Override
    public final Object invoke() {
        // Each branch delegates to viewModelStore, returning the store as an Object through the
        // Function0 contract.
        switch (this.kind) {
            case 0:
                return viewModelStore();
            case 1:
                return viewModelStore();
            default:
                return viewModelStore();
        }
    }
}
