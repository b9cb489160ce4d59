/*
 * Clears isReportSent when the dialog is cancelled, so SpamStateHandler can show the report dialog
 * again on the next SpamFlagOn event.
 */
package spam.presentation.listeners;

import android.content.DialogInterface;

import com.telvolin.who_calls.spam.presentation.view.ProtectorSpamController;

public final class SpamDialogCancelListener implements android.content.DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        ProtectorSpamController.isReportSent = false;
    }
}
