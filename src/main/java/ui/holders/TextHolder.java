/*
 * Binding holder pairing a ConstraintLayout root with one TextView. With no bind method, both are
 * supplied through the constructor.
 */
package ui.holders;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextHolder implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView textView;

    public TextHolder(ConstraintLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
