/*
 * View binding keeping a ConstraintLayout root, an ImageView and a TextView. bind locates both
 * children in order and throws on the first one that is missing.
 */
package ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.telvolin.who_calls.R;

public final class ImageTextHolder implements ViewBinding {
    /**
     * Named layout rather than rootView, but it is the object getRoot returns.
     */
    public final ConstraintLayout layout;

    public final ImageView imageView;

    public final TextView textView;

    public ImageTextHolder(
            ConstraintLayout rootView,
            ImageView imageView,
            TextView textView
    ) {
        this.layout = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return layout;
    }

    /** Binds protector_onboarding_item_view (imageOnboarding, privacyPolicy). */
    public static ImageTextHolder bind(View view) {
        // Starts at the image ID and moves to the text ID only after the image is found, so the
        // message names the first absent view.
        int onboardingCheckedId = R.id.imageOnboarding;
        ImageView imageView = view.findViewById(R.id.imageOnboarding);
        if (imageView != null) {
            onboardingCheckedId = R.id.privacyPolicy;
            TextView textView = view.findViewById(R.id.privacyPolicy);
            if (textView != null) {
                // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
                return new ImageTextHolder((ConstraintLayout) view, imageView, textView);
            }
        }
        // getResourceName turns the failed int ID into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(onboardingCheckedId)));
    }

}
