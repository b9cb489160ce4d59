package ui.holders;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.telvolin.design.Button;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps a reference to the secondary button; the field is final and set once.
 */
public final class SecondaryButtonHolder implements ViewBinding {
    public final Button button;

    public SecondaryButtonHolder(ConstraintLayout rootView, Button button) {
        this.button = button;
    }

}
