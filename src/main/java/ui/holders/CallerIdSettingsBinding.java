/*
 * Gives the prepare screen's code typed access to two buttons and three cell views under one root.
 * bind checks eight ids in a fixed order, recording each before its lookup so the exception names
 * the first missing one; two of those views are looked up only to prove they exist and are then
 * dropped. When all are present, the root is cast to ConstraintLayout and the five kept views go
 * to the constructor, which stores them unchecked.
 */
package ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvolin.who_calls.R;

import ru.telvolin.design.Button;
import ru.telvolin.design.cells.MTSCell;

/**
 * View binding of activity_caller_id_prepare (CallerIdPrepareActivity): the close and enable
 * buttons and the three permission cells (call-screening role, contacts, overlay).
 * imageCallerIdDownloadNumbers and textCallerIdDownloadTitle must be present but are not kept.
 */
public final class CallerIdSettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button buttonCloseCallerIdPrepare;
    public final Button buttonEnableCallerId;
    public final MTSCell protectorSettingsCallerIdContacts;
    public final MTSCell protectorSettingsCallerIdOverlay;
    public final MTSCell protectorSettingsCallerIdSpamProtect;

    /**
     * The three cells share one type, so their constructor positions alone decide which field each
     * lands in.
     */
    public CallerIdSettingsBinding(ConstraintLayout rootView, Button buttonCloseCallerIdPrepare,
            Button buttonEnableCallerId, MTSCell protectorSettingsCallerIdContacts,
            MTSCell protectorSettingsCallerIdOverlay, MTSCell protectorSettingsCallerIdSpamProtect) {
        this.rootView = rootView;
        this.buttonCloseCallerIdPrepare = buttonCloseCallerIdPrepare;
        this.buttonEnableCallerId = buttonEnableCallerId;
        this.protectorSettingsCallerIdContacts = protectorSettingsCallerIdContacts;
        this.protectorSettingsCallerIdOverlay = protectorSettingsCallerIdOverlay;
        this.protectorSettingsCallerIdSpamProtect = protectorSettingsCallerIdSpamProtect;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Binds activity_caller_id_prepare; throws naming the first missing view. */
    public static CallerIdSettingsBinding bind(View settingsRoot) {
        // missingId is set ahead of every lookup, so the throw reports the view whose lookup just
        // failed.
        int missingId = R.id.buttonCloseCallerIdPrepare;
        Button closePrepareButton = settingsRoot.findViewById(R.id.buttonCloseCallerIdPrepare);
        if (closePrepareButton != null) {
            missingId = R.id.buttonEnableCallerId;
            Button enableCallerIdButton = settingsRoot.findViewById(R.id.buttonEnableCallerId);
            if (enableCallerIdButton != null) {
                // Only its presence is tested; the cast to ImageView still throws
                // ClassCastException if another view class holds this id, and the view is not
                // kept.
                missingId = R.id.imageCallerIdDownloadNumbers;
                if (((ImageView) settingsRoot.findViewById(R.id.imageCallerIdDownloadNumbers)) != null) {
                    missingId = R.id.protectorSettingsCallerIdContacts;
                    // Cells are checked contacts, overlay, then spam protection, so with all three
                    // missing the message names protectorSettingsCallerIdContacts.
                    MTSCell contactsCell = settingsRoot.findViewById(R.id.protectorSettingsCallerIdContacts);
                    if (contactsCell != null) {
                        missingId = R.id.protectorSettingsCallerIdOverlay;
                        MTSCell overlayCell = settingsRoot.findViewById(R.id.protectorSettingsCallerIdOverlay);
                        if (overlayCell != null) {
                            missingId = R.id.protectorSettingsCallerIdSpamProtect;
                            MTSCell spamProtectCell = settingsRoot.findViewById(R.id.protectorSettingsCallerIdSpamProtect);
                            if (spamProtectCell != null) {
                                // A presence-only check like the image one, and the last gate
                                // before building; the title view is not passed on.
                                missingId = R.id.textCallerIdDownloadTitle;
                                if (((TextView) settingsRoot.findViewById(R.id.textCallerIdDownloadTitle)) != null) {
                                    // Root cast last: a root of another type throws
                                    // ClassCastException only once all children are found.
                                    return new CallerIdSettingsBinding((ConstraintLayout) settingsRoot, closePrepareButton,
                                            enableCallerIdButton, contactsCell, overlayCell, spamProtectCell);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check, presence-only ones included; e.g. a layout lacking
        // textCallerIdDownloadTitle fails with a message ending in id/textCallerIdDownloadTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(settingsRoot.getResources().getResourceName(missingId)));
    }
}
