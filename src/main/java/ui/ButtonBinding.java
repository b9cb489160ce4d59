/*
 * Holds a button layout's views as typed fields; it only stores the references it is given, with
 * no lookup or null check.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_mts_button. Button passes its root twice: as the root and as the container
 * whose minimum height follows the height state.
 */
public final class ButtonBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which callers use as the binding's root view.
     */
    private final FrameLayout rootView;
    public final View progressBar;
    public final FrameLayout container;
    public final LinearLayout textContainer;
    public final TextView textView;

    public ButtonBinding(FrameLayout rootView, View progressBar, FrameLayout container,
                         LinearLayout textContainer, TextView textView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.container = container;
        this.textContainer = textContainer;
        this.textView = textView;
    }

    /**
     * Returns the same view as container when the binding is built the way the class note
     * describes.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
