/*
 * View binding that checks six children under a ConstraintLayout root in a fixed order and keeps
 * the Input and the send Button. bind moves missingIndicatorId forward before each lookup, so the
 * thrown message names the first absent view.
 */
package ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.telvolin.who_calls.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.telvolin.design.Button;
import ru.telvolin.design.Input;

import androidx.viewbinding.ViewBinding;

public final class InputButtonHolder implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button button;

    public final Input input;

    /**
     * Parameters come as input then button, the reverse of the field declaration order.
     */
    public InputButtonHolder(
            ConstraintLayout rootView,
            Input input,
            Button button
    ) {
        this.rootView = rootView;
        this.input = input;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Binds protector_spam_fragment_input_number: the input and the send button are kept. */
    public static InputButtonHolder bind(View inputRoot) {
        int missingIndicatorId = R.id.imageIndicator;
        // The background is found as a plain View with no cast. missingIndicatorId does not point
        // at it yet; the else branch sets it, so its absence is still reported by name.
        if (inputRoot.findViewById(R.id.bottomSheetBackground) != null) {
            if (((ImageView) inputRoot.findViewById(R.id.imageIndicator)) != null) {
                missingIndicatorId = R.id.protectorSpamInputNumber;
                // If a view with this ID exists but is not an Input, the cast throws
                // ClassCastException instead of the missing-view error.
                Input input = (Input) inputRoot.findViewById(R.id.protectorSpamInputNumber);
                if (input != null) {
                    missingIndicatorId = R.id.protectorSpamInputNumberAlert;
                    if (((TextView) inputRoot.findViewById(R.id.protectorSpamInputNumberAlert)) != null) {
                        missingIndicatorId = R.id.protectorSpamInputNumberSendButton;
                        Button inputSendButton = (Button) inputRoot.findViewById(R.id.protectorSpamInputNumberSendButton);
                        if (inputSendButton != null) {
                            missingIndicatorId = R.id.protectorSpamInputNumberTitle;
                            if (((TextView) inputRoot.findViewById(R.id.protectorSpamInputNumberTitle)) != null) {
                                // The root must itself be a ConstraintLayout for this cast to
                                // succeed.
                                return new InputButtonHolder((ConstraintLayout) inputRoot, input, inputSendButton);
                            }
                        }
                    }
                }
            }
        } else {
            missingIndicatorId = R.id.bottomSheetBackground;
        }
        // For example, if every view but the title is present, the message names
        // protectorSpamInputNumberTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(inputRoot.getResources().getResourceName(missingIndicatorId)));
    }

}
