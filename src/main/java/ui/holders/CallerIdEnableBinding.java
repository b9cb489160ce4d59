/*
 * Gives the enabled-state screen's code typed access to its seventeen views through one object.
 * bind walks the root's descendants in a fixed order, one findViewById per required view, and
 * stops at the first null; each step first records the id it is about to seek, so the exception it
 * throws names exactly that view. Only when every lookup succeeds does it cast the root to
 * ConstraintLayout and call the constructor, which stores the references without checks. getRoot
 * then returns that same root.
 */
package ui.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telvolin.who_calls.R;

import ru.telvolin.design.Button;

/**
 * View binding of activity_caller_id_enable (CallerIdEnableActivity): the "caller ID is on" title
 * and image, the last-update date, the update button with its progress block, the "send report"
 * button and the onboarding panel.
 */
public final class CallerIdEnableBinding implements ViewBinding {
    /**
     * Root of the bound layout and the view getRoot returns; bind sets it to the very view it was
     * handed.
     */
    public final ConstraintLayout container;
    /**
     * Both buttons use the design library's Button type rather than android.widget.Button, and the
     * lookups in bind are cast to that type.
     */
    public final Button buttonCallerIdEnableSendReport;
    public final Button buttonCallerIdUpdate;
    public final ImageView buttonShowOnboarding;
    /** imageCallerIdEnableImage */
    public final ImageView enableIcon;
    public final ImageView onboardingCloseButton;
    /**
     * Typed as ConstraintLayout, so the onboardingContainer view in the layout must be one, or its
     * lookup throws ClassCastException.
     */
    public final ConstraintLayout onboardingContainer;
    public final ImageView onboardingTitle;
    public final ImageView onboardingTooltip;
    /** one dot per onboarding page */
    public final ViewGroup paginationDots;
    /** protectorCallerIdProgress */
    public final ProgressBar progressBar;
    public final TextView textCallerIdEnableDescription;
    /** textCallerIdEnableTitle */
    public final TextView enableLabel;
    /** textCallerIdUpdateStage */
    public final TextView titleText;
    /** textCallerIdUpdateStatus */
    public final TextView subtitleText;
    public final LinearLayout updateCallerIdContainer;
    /** viewPager */
    public final ViewPager2 viewCarouselOnboarding;

    /**
     * Stores the arguments as given, with no null checks; many neighbouring parameters share a
     * type, so swapping two of them still compiles but binds the wrong views.
     */
    public CallerIdEnableBinding(ConstraintLayout container, Button buttonCallerIdEnableSendReport,
            Button buttonCallerIdUpdate, ImageView buttonShowOnboarding, ImageView enableIcon,
            ImageView onboardingCloseButton, ConstraintLayout onboardingContainer, ImageView onboardingTitle,
            ImageView onboardingTooltip, ViewGroup paginationDots, ProgressBar progressBar,
            TextView textCallerIdEnableDescription, TextView enableLabel, TextView titleText, TextView subtitleText,
            LinearLayout updateCallerIdContainer, ViewPager2 viewCarouselOnboarding) {
        this.container = container;
        this.buttonCallerIdEnableSendReport = buttonCallerIdEnableSendReport;
        this.buttonCallerIdUpdate = buttonCallerIdUpdate;
        this.buttonShowOnboarding = buttonShowOnboarding;
        this.enableIcon = enableIcon;
        this.onboardingCloseButton = onboardingCloseButton;
        this.onboardingContainer = onboardingContainer;
        this.onboardingTitle = onboardingTitle;
        this.onboardingTooltip = onboardingTooltip;
        this.paginationDots = paginationDots;
        this.progressBar = progressBar;
        this.textCallerIdEnableDescription = textCallerIdEnableDescription;
        this.enableLabel = enableLabel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.updateCallerIdContainer = updateCallerIdContainer;
        this.viewCarouselOnboarding = viewCarouselOnboarding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return container;
    }

    /** Binds activity_caller_id_enable; throws naming the first missing view. */
    public static CallerIdEnableBinding bind(View enableRoot) {
        // missingId always holds the id of the lookup in progress; it is overwritten before each
        // findViewById, so when a lookup returns null the throw below reports that view and no
        // other.
        int missingId = R.id.buttonCallerIdEnableSendReport;
        // findViewById searches the root and its descendants and returns null when nothing
        // matches; the result is assigned straight to Button, so a view of another class under
        // this id throws ClassCastException here instead of the missing-view message.
        Button sendReportButton = enableRoot.findViewById(R.id.buttonCallerIdEnableSendReport);
        if (sendReportButton != null) {
            missingId = R.id.buttonCallerIdUpdate;
            // Each nested check runs only if all earlier ones passed, so later views are never
            // looked up once one is missing.
            Button updateButton = enableRoot.findViewById(R.id.buttonCallerIdUpdate);
            if (updateButton != null) {
                missingId = R.id.buttonShowOnboarding;
                ImageView showOnboardingButton = enableRoot.findViewById(R.id.buttonShowOnboarding);
                if (showOnboardingButton != null) {
                    missingId = R.id.imageCallerIdEnableImage;
                    ImageView enableImage = enableRoot.findViewById(R.id.imageCallerIdEnableImage);
                    if (enableImage != null) {
                        missingId = R.id.onboardingCloseButton;
                        ImageView closeButton = enableRoot.findViewById(R.id.onboardingCloseButton);
                        if (closeButton != null) {
                            missingId = R.id.onboardingContainer;
                            ConstraintLayout onboardingContainer = enableRoot.findViewById(R.id.onboardingContainer);
                            if (onboardingContainer != null) {
                                missingId = R.id.onboardingTitle;
                                ImageView onboardingTitle = enableRoot.findViewById(R.id.onboardingTitle);
                                if (onboardingTitle != null) {
                                    missingId = R.id.onboardingTooltip;
                                    ImageView onboardingTooltip = enableRoot.findViewById(R.id.onboardingTooltip);
                                    if (onboardingTooltip != null) {
                                        missingId = R.id.paginationDots;
                                        ViewGroup paginationDots = enableRoot.findViewById(R.id.paginationDots);
                                        if (paginationDots != null) {
                                            // Checks run in the same order as the constructor's
                                            // fields, so the first missing view by that order is
                                            // the one reported; e.g. with both the progress bar
                                            // and the description absent, the message names
                                            // protectorCallerIdProgress.
                                            missingId = R.id.protectorCallerIdProgress;
                                            ProgressBar progressBar = enableRoot.findViewById(R.id.protectorCallerIdProgress);
                                            if (progressBar != null) {
                                                missingId = R.id.textCallerIdEnableDescription;
                                                TextView enableDescription = enableRoot.findViewById(R.id.textCallerIdEnableDescription);
                                                if (enableDescription != null) {
                                                    missingId = R.id.textCallerIdEnableTitle;
                                                    TextView enableTitle = enableRoot.findViewById(R.id.textCallerIdEnableTitle);
                                                    if (enableTitle != null) {
                                                        // Stage text is passed as the titleText argument and
                                                        // status as subtitleText; being the same type, only
                                                        // their position in the call below keeps them apart.
                                                        missingId = R.id.textCallerIdUpdateStage;
                                                        TextView updateStage = enableRoot.findViewById(R.id.textCallerIdUpdateStage);
                                                        if (updateStage != null) {
                                                            missingId = R.id.textCallerIdUpdateStatus;
                                                            TextView updateStatus = enableRoot.findViewById(R.id.textCallerIdUpdateStatus);
                                                            if (updateStatus != null) {
                                                                missingId = R.id.updateCallerIdContainer;
                                                                LinearLayout updateContainer = enableRoot.findViewById(R.id.updateCallerIdContainer);
                                                                if (updateContainer != null) {
                                                                    // Last required view; only past this check is a
                                                                    // binding ever created, so callers never see one
                                                                    // with a null field.
                                                                    missingId = R.id.viewPager;
                                                                    ViewPager2 viewPager2 = enableRoot.findViewById(R.id.viewPager);
                                                                    if (viewPager2 != null) {
                                                                        // The root cast happens only after every child is
                                                                        // found, so a root of the wrong type that also lacks
                                                                        // a child reports the child; a wrong type alone
                                                                        // throws ClassCastException.
                                                                        return new CallerIdEnableBinding((ConstraintLayout) enableRoot,
                                                                                sendReportButton, updateButton, showOnboardingButton,
                                                                                enableImage, closeButton, onboardingContainer,
                                                                                onboardingTitle, onboardingTooltip, paginationDots,
                                                                                progressBar, enableDescription, enableTitle,
                                                                                updateStage, updateStatus, updateContainer, viewPager2);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName gives the full package:type/entry form,
        // e.g. a name ending in id/viewPager when the pager is missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(enableRoot.getResources().getResourceName(missingId)));
    }
}
