/*
 * Handles a tap on an Input's trailing button according to the text type captured when the
 * listener was made. For PASSWORD it toggles the edit text's visibility and labels the tapped
 * button with the show-password string. For any other type it clears the text and empties that
 * label.
 */
package ru.telvolin.design;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.telvolin.who_calls.R;
import app.design.input.InputBinding;

public final /* synthetic */ class PasswordToggleClickListener implements View.OnClickListener {
    public final /* synthetic */ IconButton toggleButton;

    public /* synthetic */ PasswordToggleClickListener(InputTextType inputTextType, InputBinding inputBinding, IconButton iconButton, Input input) {
        this.inputType = inputTextType;
        this.binding = inputBinding;
        this.toggleButton = iconButton;
        this.input = input;
    }

    public final InputTextType inputType;
    public final InputBinding binding;
    public final Input input;

    @Override
    public final void onClick(View view) {
        int i = Input.INITIAL_FLAGS;
        InputTextType value = this.inputType;
        InputBinding this_with = this.binding;
        IconButton this_apply = this.toggleButton;
        Input this$0 = this.input;
        // The type is the value captured at construction, not re-read from the Input, so a later
        // type change is not seen here.
        if (value == InputTextType.PASSWORD) {
            AppCompatEditText editText = this_with.editText;
            IconButton editButton = this_with.editButton;

            // Visibility is toggled against the binding's edit button, which may not be the same
            // button whose description is set next.
            PasswordToggle.togglePasswordVisibility(editText, editButton);
            this_apply.setContentDescription(this_apply.getContext().getString(R.string.input_button_show_password));
            return;
        }
        this$0.setText("");
        this_apply.setContentDescription("");
    }
}
