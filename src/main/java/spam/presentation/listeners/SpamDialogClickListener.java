/*
 * Serves four buttons from one listener, chosen by kind. Kind 0 finishes the host activity, and 1
 * opens a fresh input-number bottom sheet and logs the tap. Kind 2 asks for READ_CALL_LOG through
 * the controller's launcher. Any other kind logs a cancel event, dismisses the report dialog and
 * clears isReportSent so the dialog can be shown again.
 */
package spam.presentation.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telvolin.who_calls.spam.presentation.view.ProtectorSpamController;
import com.telvolin.who_calls.spam.presentation.view.bottomsheet.ProtectorSpamInputNumberFragment;

import androidx.appcompat.app.AppCompatDialog;

import ru.telvolin.design.DesignTags;

import analytics.AnalyticsTracker2;
import analytics.EventParams;

public final class SpamDialogClickListener implements android.view.View.OnClickListener {
    /**
     * Any value other than 0, 1 or 2 selects the cancel behaviour.
     */
    public final int kind;
    public final ProtectorSpamController controller;

    public SpamDialogClickListener(ProtectorSpamController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ProtectorSpamController controller = this.controller;
        switch (i) {
            case 0: {
                ProtectorSpamController.Companion companion = ProtectorSpamController.Companion;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                controller.requireActivity().finish();
                break;
            }
            case 1: {
                ProtectorSpamController.Companion companion = ProtectorSpamController.Companion;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                BottomSheetDialogFragment fragment = controller.inputNumberFragment;
                if (fragment != null) {
                    // Dismissing the previous sheet first keeps a second one from stacking on top
                    // of it.
                    fragment.dismiss();
                }

                // The new sheet is stored on the controller so SpamStateHandler can dismiss it
                // when a result arrives.
                controller.inputNumberFragment = new ProtectorSpamInputNumberFragment();
                fragment = controller.inputNumberFragment;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so no sheet is shown from a detached controller.
                FragmentActivity activity = controller.requireActivity();
                fragment.show(activity.getSupportFragmentManager(), DesignTags.className);

                ((AnalyticsTracker2)controller.getAnalytics()).reportEnterNumberTap();
                break;
            }
            case 2: {
                ProtectorSpamController.Companion companion = ProtectorSpamController.Companion;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // Kind 2 asks for the call-log permission; the result hides the empty view.
                controller.requestCallsPermission.launch(new String[]{android.Manifest.permission.READ_CALL_LOG});
                return;
            }
            default: {
                ProtectorSpamController.Companion companion = ProtectorSpamController.Companion;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                ((AnalyticsTracker2)controller.getAnalytics()).sendEvent(new EventParams("zhurnal_zvonkov", "button_tap", "otmenit", "eto_spamer", "popup", null, 200));
                // The dialog is null until SpamStateHandler first builds it; the flag is cleared
                // either way.
                AppCompatDialog dialog = controller.delegate;
                if (dialog != null) {
                    dialog.dismiss();
                }

                ProtectorSpamController.isReportSent = false;
            }
        }

    }
}
