/*
 * Holds the views of one history operation cell: a round icon button and text views for the
 * company, its description, the time and the balance. The constructor takes short parameter names
 * and stores each one under a longer cellHistoryOperation field, and getRoot returns the
 * FrameLayout root with its concrete type.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.RoundButton;

/**
 * View binding of layout_mts_history_operation_cell, built by HistoryOperationCell after its
 * lookups (the top and bottom containers are checked there, not kept).
 */
public final class HistoryOperationCellBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView cellHistoryOperationBalanceTextView;
    public final TextView cellHistoryOperationCompanyDescriptionTextView;
    public final TextView cellHistoryOperationCompanyTextView;
    public final RoundButton cellHistoryOperationIcon;
    public final TextView cellHistoryOperationTimeTextView;

    /**
     * The parameter order is balance, company description, company, icon, time. Swapping two
     * TextView arguments still compiles and shows the text in the wrong place.
     */
    public HistoryOperationCellBinding(FrameLayout root, TextView balanceTextView,
            TextView companyDescriptionTextView, TextView companyTextView, RoundButton icon,
            TextView timeTextView) {
        this.root = root;
        this.cellHistoryOperationBalanceTextView = balanceTextView;
        this.cellHistoryOperationCompanyDescriptionTextView = companyDescriptionTextView;
        this.cellHistoryOperationCompanyTextView = companyTextView;
        this.cellHistoryOperationIcon = icon;
        this.cellHistoryOperationTimeTextView = timeTextView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
