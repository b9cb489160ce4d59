package ui.holders;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.telvolin.design.Button;
import ru.telvolin.design.Input;

import androidx.viewbinding.ViewBinding;

public final class InputButtonHolder implements ViewBinding {
    public final Button button;

    public final Input input;

    /**
     * The constructor takes the input before the button, the opposite of the field declaration
     * order.
     */
    public InputButtonHolder(
            ConstraintLayout rootView,
            Input input,
            Button button
    ) {
        this.input = input;
        this.button = button;
    }

}
