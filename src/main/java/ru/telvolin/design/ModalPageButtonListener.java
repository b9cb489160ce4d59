/*
 * Routes a click to one of two modal-page actions chosen by actionId. Value 0 closes the page with
 * dismissAllowingStateLoss, which does not throw if state was already saved. Any other value acts
 * as a back button.
 */
package ru.telvolin.design;

import android.view.View;

public final /* synthetic */ class ModalPageButtonListener implements View.OnClickListener {
    public final /* synthetic */ int actionId;
    public final /* synthetic */ MTSModalPageFragment fragment;

    public /* synthetic */ ModalPageButtonListener(MTSModalPageFragment mTSModalPageFragment, int i) {
        this.actionId = i;
        this.fragment = mTSModalPageFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        MTSModalPageFragment fragment = this.fragment;
        switch (i) {
            case 0:
                fragment.dismissAllowingStateLoss();
                return;
            // At least two entries are required to pop, so the first child entry is never popped
            // here; with a single entry the back press goes to the activity instead.
            default:
                // Pop the child back stack first, otherwise hand the back press to the activity.
                if (fragment.getChildFragmentManager().getBackStackEntryCount() > 1) {
                    fragment.getChildFragmentManager().popBackStack();
                    return;
                }
                androidx.activity.ComponentActivity activity = fragment.getActivity();
                // A fragment with no activity, for example one already detached, ignores the
                // click.
                if (activity == null) {
                    return;
                }
                androidx.activity.OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                if (onBackPressedDispatcher == null) {
                    return;
                }
                onBackPressedDispatcher.onBackPressed();
                return;
        }
    }
}
