package ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView imageView;
    public final TextView textView;
    public final FrameLayout frameLayout;

    /**
     * The trailing int is not read. Fields hold the views exactly as passed, and getRoot returns
     * the LinearLayout given first.
     */
    public ContentBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, FrameLayout frameLayout, int unused) {
        this.rootLayout = linearLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.frameLayout = frameLayout;
    }

    /** RoundButton's form: its container is the CardView that carries the colour and radius. */
    public ContentBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, FrameLayout container) {
        this(linearLayout, imageView, textView, container, 0);
    }

    /** The framed container (IconButton's rootLayout, RoundButton's card). */
    public final FrameLayout getContainer() {
        return this.frameLayout;
    }

    /** The icon, under the name IconButton reads. */
    public final ImageView getIcon() {
        return this.imageView;
    }

    /** The label, under the name IconButton reads. */
    public final TextView getTitle() {
        return this.textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }
}
