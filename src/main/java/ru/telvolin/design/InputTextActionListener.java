/*
 * Handles taps on an Input's edit button: it clears the text or toggles password visibility, runs
 * the info callback, or copies the text. The mode-0 form holds the button itself and recomputes
 * the button's visibility after acting. The mode-1 form holds the whole binding, clears through
 * the Input and then hides the edit button. clearOnEnd selects the clear-or-toggle branch. When
 * clearOnEnd is false, empty text runs infoButtonAction and non-empty text is copied to the
 * clipboard.
 */
package ru.telvolin.design;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.UninitializedPropertyAccessException;
import app.design.input.InputBinding;

public final /* synthetic */ class InputTextActionListener implements View.OnClickListener {
    public final /* synthetic */ boolean clearOnEnd;
    public final /* synthetic */ int mode;
    public final /* synthetic */ Input input;
    public final /* synthetic */ Object target;

    /**
     * Builds the mode-1 form, whose target is the InputBinding.
     */
    public /* synthetic */ InputTextActionListener(Input input, InputBinding inputBinding, boolean z) {
        this.mode = 1;
        this.clearOnEnd = z;
        this.input = input;
        this.target = inputBinding;
    }

    /**
     * Builds the mode-0 form, whose target is the IconButton that receives the later visibility
     * update.
     */
    public InputTextActionListener(Input input, IconButton iconButton, boolean z) {
        this.mode = 0;
        this.input = input;
        this.target = iconButton;
        this.clearOnEnd = z;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        boolean z = this.clearOnEnd;
        Input input = this.input;
        Object obj = this.target;
        boolean z2 = true;
        int i2 = 0;
        switch (i) {
            case 0:
                IconButton this_setEditDrawable = (IconButton) obj;
                InputBinding inputBinding = input.binding;
                // A null binding throws UninitializedPropertyAccessException naming "binding"
                // rather than continuing with a null.
                if (inputBinding == null) {
                    throw new UninitializedPropertyAccessException("binding");
                }
                if (z) {
                    // For a password field the tap toggles visibility on the edit text through
                    // this button. For other types it empties the edit text directly through the
                    // binding.
                    if (input.getTextType() == InputTextType.PASSWORD) {
                        AppCompatEditText editText = inputBinding.editText;
                        PasswordToggle.togglePasswordVisibility(editText, this_setEditDrawable);
                    } else {
                        inputBinding.editText.setText("", TextView.BufferType.EDITABLE);
                    }
                } else if (input.getText().length() == 0) {
                    Function0 action = input.infoButtonAction;
                    if (action != null) {
                        action.invoke();
                    }
                } else {
                    // The clipboard service may come back null. Then nothing is copied, but
                    // copyButtonAction still runs.
                    ClipboardManager clipboardManager = ContextCompat.getSystemService(input.getContext(), ClipboardManager.class);
                    ClipData newPlainText = ClipData.newPlainText("", input.getText());
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(newPlainText);
                    }
                    Function0 action2 = input.copyButtonAction;
                    if (action2 != null) {
                        action2.invoke();
                    }
                }
                // When clearOnEnd is false the button ends up VISIBLE. When true it stays visible
                // only if the edit text has focus, the state is NONE and the text is non-empty.
                // For example, focused with state NONE and text "12" gives VISIBLE, while state
                // ERROR gives GONE.
                if (z) {
                    InputBinding inputBinding2 = input.binding;
                    if (inputBinding2 == null) {
                        throw new UninitializedPropertyAccessException("binding");
                    }
                    if (!inputBinding2.editText.hasFocus() || input.getState() != InputState.NONE || input.getText().length() <= 0) {
                        z2 = false;
                    }
                }
                if (!z2) {
                    i2 = 8;
                }
                this_setEditDrawable.setVisibility(i2);
                return;
            default:
                InputBinding inputBinding3 = (InputBinding) obj;
                if (z) {
                    if (input.getTextType() == InputTextType.PASSWORD) {
                        AppCompatEditText editText2 = inputBinding3.editText;
                        IconButton editButton = inputBinding3.editButton;
                        PasswordToggle.togglePasswordVisibility(editText2, editButton);
                    } else {
                        input.setText("");
                        // After clearing, the cursor moves to the text type's default position and
                        // the edit button is hidden, since there is no text left to clear.
                        inputBinding3.editText.setSelection(input.getTextType().getDefaultCursorPosition());
                        IconButton editButton2 = inputBinding3.editButton;
                        editButton2.setVisibility(8);
                    }
                } else if (input.getText().length() == 0) {
                    Function0 action3 = input.infoButtonAction;
                    if (action3 != null) {
                        action3.invoke();
                    }
                } else {
                    ClipboardManager clipboardManager2 = ContextCompat.getSystemService(input.getContext(), ClipboardManager.class);
                    ClipData newPlainText2 = ClipData.newPlainText("", input.getText());
                    if (clipboardManager2 != null) {
                        clipboardManager2.setPrimaryClip(newPlainText2);
                    }
                    Function0 action4 = input.copyButtonAction;
                    if (action4 != null) {
                        action4.invoke();
                    }
                }
                return;
        }
    }
}
