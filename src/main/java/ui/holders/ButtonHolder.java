/*
 * View binding that checks five child views under a ConstraintLayout root and keeps only the root
 * and one Button. bind looks the views up in a fixed order. Before each lookup it updates
 * missingIndicatorId, so when a lookup fails the exception names that view.
 */
package ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.telvolin.who_calls.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.telvolin.design.Button;

import androidx.viewbinding.ViewBinding;

public final class ButtonHolder implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button button;

    public ButtonHolder(ConstraintLayout rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Binds protector_spam_fragment_error: only the retry button is kept, the rest must be present. */
    public static ButtonHolder bind(View errorRoot) {
        // Holds the ID checked next. For example, if the indicator and retry button exist but the
        // alert text does not, the thrown message carries the resource name of
        // protectorSpamReportNumberAlert.
        int missingIndicatorId = R.id.imageIndicator;
        if (((ImageView) errorRoot.findViewById(R.id.imageIndicator)) != null) {
            missingIndicatorId = R.id.protectorSpamErrorRetryButton;
            Button retryButton = (Button) errorRoot.findViewById(R.id.protectorSpamErrorRetryButton);
            if (retryButton != null) {
                missingIndicatorId = R.id.protectorSpamReportNumberAlert;
                if (((TextView) errorRoot.findViewById(R.id.protectorSpamReportNumberAlert)) != null) {
                    missingIndicatorId = R.id.protectorSpamReportNumberImage;
                    if (((ImageView) errorRoot.findViewById(R.id.protectorSpamReportNumberImage)) != null) {
                        missingIndicatorId = R.id.protectorSpamReportNumberTitle;
                        if (((TextView) errorRoot.findViewById(R.id.protectorSpamReportNumberTitle)) != null) {
                            // The root must itself be a ConstraintLayout; any other view type
                            // makes this cast throw ClassCastException.
                            return new ButtonHolder((ConstraintLayout) errorRoot, retryButton);
                        }
                    }
                }
            }
        }
        // Reached whenever any check fails; getResourceName turns the int ID into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(errorRoot.getResources().getResourceName(missingIndicatorId)));
    }

}
