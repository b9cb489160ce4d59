/*
 * View binding that requires two ImageViews under a ConstraintLayout root and keeps only one of
 * them.
 */
package ui.holders;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.telvolin.who_calls.R;

public final class ImageHolder implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageView;

    public ImageHolder(ConstraintLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Binds activity_launch: launchRectangle must be present, only launchEllipse is kept. */
    public static ImageHolder bind(View launchRoot) {
        // The kept view is checked first, so if both are missing the exception names
        // launchEllipse.
        int launchCheckedId = R.id.launchEllipse;
        ImageView launchEllipse = launchRoot.findViewById(R.id.launchEllipse);
        if (launchEllipse != null) {
            launchCheckedId = R.id.launchRectangle;
            if (((ImageView) launchRoot.findViewById(R.id.launchRectangle)) != null) {
                // launchRectangle is checked for presence but not stored.
                return new ImageHolder((ConstraintLayout) launchRoot, launchEllipse);
            }
        }
        // getResourceName turns whichever ID failed into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(launchRoot.getResources().getResourceName(launchCheckedId)));
    }

}
