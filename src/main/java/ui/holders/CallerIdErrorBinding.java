/*
 * Gives the download screen's code typed access to ten views: the root plus nine children found by
 * id. bind looks each child up in a fixed order, noting the id it seeks before each lookup, and
 * throws naming the first one absent; only a complete set reaches the constructor, which stores
 * them unchecked. Unlike the other bindings here, the root is also a public field, and several
 * fields carry names that differ from their ids.
 */
package ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvolin.who_calls.CornerTextView;
import com.telvolin.who_calls.R;

/**
 * View binding of activity_caller_id_download (CallerIdDownloadActivity): the step image, title and
 * description, the progress view with its percent text, and the error container with its title,
 * description and retry image. The fields carry the names the screen's listeners use.
 */
public final class CallerIdErrorBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot; bind sets it to the very view it receives.
     */
    public final ConstraintLayout rootView;
    /** containerCallerIdError */
    public final ConstraintLayout container;
    /** imageCallerIdDownloadErrorImage: tapping it retries */
    public final ImageView errorImage;
    /** imageCallerIdDownloadNumbers */
    public final ImageView statusImage;
    /** textCallerIdDownloadDescription */
    public final TextView description;
    /** textCallerIdDownloadErrorDescription */
    public final TextView errorDescription;
    /** textCallerIdDownloadErrorTitle */
    public final TextView errorTitle;
    public final CornerTextView textCallerIdDownloadPercents;
    /** textCallerIdDownloadTitle */
    public final TextView title;
    /** viewCallerIdDownloadProgress */
    public final View progressView;

    /**
     * Argument order mirrors the field order and bind's call; description, errorDescription and
     * errorTitle are adjacent TextViews, so swapping them still compiles.
     */
    public CallerIdErrorBinding(ConstraintLayout rootView, ConstraintLayout container, ImageView errorImage,
            ImageView statusImage, TextView description, TextView errorDescription, TextView errorTitle,
            CornerTextView textCallerIdDownloadPercents, TextView title, View progressView) {
        this.rootView = rootView;
        this.container = container;
        this.errorImage = errorImage;
        this.statusImage = statusImage;
        this.description = description;
        this.errorDescription = errorDescription;
        this.errorTitle = errorTitle;
        this.textCallerIdDownloadPercents = textCallerIdDownloadPercents;
        this.title = title;
        this.progressView = progressView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Binds activity_caller_id_download; throws naming the first missing view. */
    public static CallerIdErrorBinding bind(View errorRoot) {
        // missingId is advanced before every lookup, so at the throw it names the view whose
        // lookup came back null.
        int missingId = R.id.containerCallerIdError;
        ConstraintLayout errorContainer = errorRoot.findViewById(R.id.containerCallerIdError);
        // Each further lookup runs only inside the previous success, so nothing past the first
        // missing view is searched.
        if (errorContainer != null) {
            missingId = R.id.imageCallerIdDownloadErrorImage;
            ImageView errorImage = errorRoot.findViewById(R.id.imageCallerIdDownloadErrorImage);
            if (errorImage != null) {
                missingId = R.id.imageCallerIdDownloadNumbers;
                ImageView numbersImage = errorRoot.findViewById(R.id.imageCallerIdDownloadNumbers);
                if (numbersImage != null) {
                    missingId = R.id.textCallerIdDownloadDescription;
                    TextView downloadDescription = errorRoot.findViewById(R.id.textCallerIdDownloadDescription);
                    if (downloadDescription != null) {
                        missingId = R.id.textCallerIdDownloadErrorDescription;
                        TextView errorDescription = errorRoot.findViewById(R.id.textCallerIdDownloadErrorDescription);
                        if (errorDescription != null) {
                            missingId = R.id.textCallerIdDownloadErrorTitle;
                            TextView errorTitle = errorRoot.findViewById(R.id.textCallerIdDownloadErrorTitle);
                            if (errorTitle != null) {
                                missingId = R.id.textCallerIdDownloadPercents;
                                // Assigned to CornerTextView, so a plain TextView under this id
                                // throws ClassCastException rather than the missing-view message.
                                CornerTextView percents = errorRoot.findViewById(R.id.textCallerIdDownloadPercents);
                                if (percents != null) {
                                    missingId = R.id.textCallerIdDownloadTitle;
                                    TextView downloadTitle = errorRoot.findViewById(R.id.textCallerIdDownloadTitle);
                                    if (downloadTitle != null) {
                                        missingId = R.id.viewCallerIdDownloadProgress;
                                        // Last lookup, kept as a plain View so any view class is
                                        // accepted; e.g. if both the percent text and this view
                                        // are missing, the chain already stopped at
                                        // textCallerIdDownloadPercents, so only that id is
                                        // reported.
                                        View downloadProgress = errorRoot.findViewById(R.id.viewCallerIdDownloadProgress);
                                        if (downloadProgress != null) {
                                            // The root cast comes last, after all nine children
                                            // are found; a root that is not a ConstraintLayout
                                            // throws ClassCastException here.
                                            return new CallerIdErrorBinding((ConstraintLayout) errorRoot, errorContainer,
                                                    errorImage, numbersImage, downloadDescription, errorDescription,
                                                    errorTitle, percents, downloadTitle, downloadProgress);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown for any failed lookup; getResourceName returns the full package:type/entry name,
        // such as one ending in id/containerCallerIdError when the first check fails.
        throw new NullPointerException("Missing required view with ID: ".concat(errorRoot.getResources().getResourceName(missingId)));
    }
}
