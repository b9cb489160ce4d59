package spam.presentation.listeners;

import androidx.fragment.app.l1_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Supplies the ViewModelStore of the owner returned by ownerProducer. Every kind behaves the same
 * way.
 */
public final class ViewModelStoreProvider extends l8.g_2 implements k8.a_2 {
    public final int kind;
    public final k8.a_2 ownerProducer;

    public ViewModelStoreProvider(l1_2 owner, int kind) {
        super(0);
        this.kind = kind;
        this.ownerProducer = owner;
    }

    public final ViewModelStore viewModelStore() {
        int i = this.kind;
        k8.a_2 ownerProducer = this.ownerProducer;
        ViewModelStore viewModel;
        switch (i) {
            case 0:
                // ownerProducer is invoked on every call, so the owner is looked up lazily. Its
                // result must implement ViewModelStoreOwner or a ClassCastException follows.
                viewModel = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
                a7.b_2.l(viewModel, "ownerProducer().viewModelStore");
                return viewModel;

            case 1:
                viewModel = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
                a7.b_2.l(viewModel, "ownerProducer().viewModelStore");
                return viewModel;
            default:
                viewModel = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
                a7.b_2.l(viewModel, "ownerProducer().viewModelStore");
                return viewModel;
        }

    }

    @Override
    public final Object invoke() {
        // All branches delegate to viewModelStore(), so kind has no effect on the result.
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
