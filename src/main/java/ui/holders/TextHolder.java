package ui.holders;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import s1.a_2;

/**
 * Keeps a reference to the text view; the field is final and set once.
 */
public final class TextHolder implements a_2 {
    public final TextView textView;

    public TextHolder(ConstraintLayout rootView, TextView textView) {
        this.textView = textView;
    }

}
