package ui.holders;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.telvolin.design.Button;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps a reference to the button; the field is final and set once.
 */
public final class ButtonHolder implements ViewBinding {
    public final Button button;

    public ButtonHolder(ConstraintLayout rootView, Button button) {
        this.button = button;
    }

}
