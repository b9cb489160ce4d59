package ui.holders;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Unlike the other single-view holders, this one also keeps the root layout, alongside the image
 * and the text view.
 */
public final class ImageTextHolder implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageView;

    public final TextView textView;

    public ImageTextHolder(
            ConstraintLayout rootView,
            ImageView imageView,
            TextView textView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

}
