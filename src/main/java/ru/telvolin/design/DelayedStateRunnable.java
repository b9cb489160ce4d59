/*
 * Recomputes the visibility of three views from a flag captured at construction and from the
 * Input's current focus, state and optional label. Because it reads the Input only when run, the
 * result reflects the Input at that moment, not when the runnable was made. Visibility 0 is
 * VISIBLE and 8 is GONE.
 */
package ru.telvolin.design;

import android.view.View;

import app.design.input.InputBinding;

/**
 * Updates the visibility of stateButton, actionButton and optionalLabelTextView from focused (the
 * enabled flag that Input.setEnabled posts it with) and the Input's state. Mode 0 and the other mode follow the same rules, but the other mode also
 * requires the action button to have a drawable.
 */
public final /* synthetic */ class DelayedStateRunnable implements Runnable {
    public final /* synthetic */ int mode;
    public final /* synthetic */ boolean focused;

    /**
     * Arguments arrive in the order binding, input, flag, mode, while the fields are assigned in a
     * different order.
     */
    public /* synthetic */ DelayedStateRunnable(InputBinding inputBinding, Input input, boolean z, int i) {
        this.mode = i;
        this.binding = inputBinding;
        this.input = input;
        this.focused = z;
    }

    public final InputBinding binding;
    public final Input input;

    @Override
    public final void run() {
        int i = this.mode;
        Input input = this.input;
        InputBinding binding = this.binding;
        boolean focused = this.focused;
        switch (i) {
            case 0:
                int i2 = Input.INITIAL_FLAGS;
                View iconButton = binding.stateButton;
                boolean z = true;
                boolean z2 = false;
                // The state button shows only when the Input is unfocused, the flag is true and
                // the state is not NONE. For example, with the flag true, the Input unfocused and
                // state ERROR, it is VISIBLE and the action button becomes GONE.
                if (input.isFocused() || !focused || input.getState() == InputState.NONE) {
                    z = false;
                }
                int i3 = 0;
                iconButton.setVisibility(z ? 0 : 8);
                View actionButton = binding.actionButton;
                // This reads back the state button's visibility set just above, so the state
                // button must be updated first; the action button takes its place only when the
                // state button is hidden.
                if (iconButton.getVisibility() != 0) {
                    z2 = true;
                }
                actionButton.setVisibility(z2 && focused ? 0 : 8);
                View textView = binding.optionalLabelTextView;
                // The optional label shows only when the flag is true and the label text is
                // non-empty; an empty label stays GONE.
                if (!focused || input.getOptionalLabel().length() <= 0) {
                    i3 = 8;
                }
                textView.setVisibility(i3);
                return;
            default:
                int i4 = Input.INITIAL_FLAGS;
                View iconButton2 = binding.stateButton;
                boolean z3 = true;
                boolean z4 = false;
                iconButton2.setVisibility(input.isFocused() || !focused || input.getState() == InputState.NONE ? 8 : 0);
                IconButton iconButton3 = binding.actionButton;
                if (iconButton2.getVisibility() != 0) {
                    z4 = true;
                }
                int actionVisibility = 8;
                // This mode adds a third condition: an action button with no drawable stays GONE
                // even when it would otherwise replace the hidden state button.
                if (!(!z4 || !focused || iconButton3.getDrawable() == null)) {
                    actionVisibility = 0;
                }
                iconButton3.setVisibility(actionVisibility);
                View textView2 = binding.optionalLabelTextView;
                if (focused && input.getOptionalLabel().length() > 0) {
                    z3 = false;
                }
                textView2.setVisibility(z3 ? 8 : 0);
                return;
        }
    }
}
