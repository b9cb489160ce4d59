/*
 * View binding that checks five children under a ConstraintLayout root and keeps only the root and
 * the close Button. bind looks the views up in a fixed order and advances missingIndicatorId
 * before each one. When a lookup fails, the exception therefore names the view that was not found.
 */
package ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.telvolin.who_calls.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.telvolin.design.Button;

import androidx.viewbinding.ViewBinding;

public final class SecondaryButtonHolder implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button button;

    public SecondaryButtonHolder(ConstraintLayout rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Binds protector_spam_fragment_success: only the close button is kept, the rest must be present. */
    public static SecondaryButtonHolder bind(View successRoot) {
        // For example, if the indicator and alert exist but the close button does not, the ID is
        // protectorSpamSuccessCloseButton when the checks stop, and that name appears in the
        // message.
        int missingIndicatorId = R.id.imageIndicator;
        if (((ImageView) successRoot.findViewById(R.id.imageIndicator)) != null) {
            missingIndicatorId = R.id.protectorSpamSuccessAlert;
            if (((TextView) successRoot.findViewById(R.id.protectorSpamSuccessAlert)) != null) {
                missingIndicatorId = R.id.protectorSpamSuccessCloseButton;
                Button successCloseButton = (Button) successRoot.findViewById(R.id.protectorSpamSuccessCloseButton);
                if (successCloseButton != null) {
                    missingIndicatorId = R.id.protectorSpamSuccessImage;
                    if (((ImageView) successRoot.findViewById(R.id.protectorSpamSuccessImage)) != null) {
                        missingIndicatorId = R.id.protectorSpamSuccessTitle;
                        if (((TextView) successRoot.findViewById(R.id.protectorSpamSuccessTitle)) != null) {
                            // The root must itself be a ConstraintLayout; otherwise this cast
                            // throws ClassCastException.
                            return new SecondaryButtonHolder((ConstraintLayout) successRoot, successCloseButton);
                        }
                    }
                }
            }
        }
        // getResourceName converts the failed int ID into its readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(successRoot.getResources().getResourceName(missingIndicatorId)));
    }

}
