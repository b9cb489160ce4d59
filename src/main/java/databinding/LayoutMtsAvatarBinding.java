/*
 * Holds the views of an avatar layout: the placeholder image, the text view, the premium border
 * card, the card that frames the content and a container FrameLayout. getRoot returns rootView
 * with its concrete type.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout_mts_avatar. Avatar binds it by hand; the root FrameLayout is passed both
 * as root and as container.
 */
public final class LayoutMtsAvatarBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView avatarPlaceholderImageView;
    public final TextView avatarTextView;
    public final CardView borderPremium;
    public final CardView cardLayout;
    /**
     * This may be the same object as rootView, so changes made through container also apply to the
     * root.
     */
    public final FrameLayout container;

    public LayoutMtsAvatarBinding(FrameLayout rootView, ImageView avatarPlaceholderImageView, TextView avatarTextView,
            CardView borderPremium, CardView cardLayout, FrameLayout container) {
        this.rootView = rootView;
        this.avatarPlaceholderImageView = avatarPlaceholderImageView;
        this.avatarTextView = avatarTextView;
        this.borderPremium = borderPremium;
        this.cardLayout = cardLayout;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
