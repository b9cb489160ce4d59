package ui.holders;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps a reference to the image view; the field is final and set once in the constructor.
 */
public final class ImageHolder implements ViewBinding {
    public final ImageView imageView;

    public ImageHolder(ConstraintLayout rootView, ImageView imageView) {
        this.imageView = imageView;
    }

}
