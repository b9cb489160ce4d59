package ui.holders;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.telvolin.design.Button;

import s1.a_2;

/**
 * Keeps a reference to the button; the field is final and set once.
 */
public final class ButtonHolder implements a_2 {
    public final Button button;

    public ButtonHolder(ConstraintLayout rootView, Button button) {
        this.button = button;
    }

}
