/*
 * Gives the main screen's code typed access to eleven views, the root included. bind looks up
 * eleven ids in a fixed order, noting each before its lookup so the exception names the first
 * missing view; one of them, the turn-on text, is only checked for presence and then dropped. Once
 * all are found the root is cast to ConstraintLayout and handed with the ten kept children to the
 * constructor, which stores them unchecked; getRoot returns that root.
 */
package ui.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telvolin.who_calls.R;

import ru.telvolin.design.Button;

/**
 * View binding of activity_main (MainActivity): the "turn on caller ID" button with its shadow,
 * the "send report" button and the onboarding panel with its pager, page dots and tooltip.
 */
public final class CallerIdTurnOnBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final Button buttonSendReport;
    public final ImageView buttonShowOnboarding;
    /**
     * Typed as ImageView, unlike buttonSendReport; the view under buttonTurnOnCallerId must be an
     * ImageView or bind throws ClassCastException.
     */
    public final ImageView buttonTurnOnCallerId;
    /** buttonTurnOnCallerIdShadow */
    public final ImageView dropShadow;
    public final ImageView onboardingCloseButton;
    public final ConstraintLayout onboardingContainer;
    public final ImageView onboardingTitle;
    public final ImageView onboardingTooltip;
    /** paginationDots: one dot per onboarding page */
    public final ViewGroup onboardingIndicators;
    /** viewPager */
    public final ViewPager2 onboardingPager;

    /**
     * Many neighbouring parameters are ImageView (show-onboarding, turn-on, shadow, close, title,
     * tooltip), so only argument position keeps them in the right fields.
     */
    public CallerIdTurnOnBinding(ConstraintLayout container, Button buttonSendReport, ImageView buttonShowOnboarding,
            ImageView buttonTurnOnCallerId, ImageView dropShadow, ImageView onboardingCloseButton,
            ConstraintLayout onboardingContainer, ImageView onboardingTitle, ImageView onboardingTooltip,
            ViewGroup onboardingIndicators, ViewPager2 onboardingPager) {
        this.container = container;
        this.buttonSendReport = buttonSendReport;
        this.buttonShowOnboarding = buttonShowOnboarding;
        this.buttonTurnOnCallerId = buttonTurnOnCallerId;
        this.dropShadow = dropShadow;
        this.onboardingCloseButton = onboardingCloseButton;
        this.onboardingContainer = onboardingContainer;
        this.onboardingTitle = onboardingTitle;
        this.onboardingTooltip = onboardingTooltip;
        this.onboardingIndicators = onboardingIndicators;
        this.onboardingPager = onboardingPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return container;
    }

    /** Binds activity_main; throws naming the first missing view. */
    public static CallerIdTurnOnBinding bind(View turnOnRoot) {
        // missingId is updated before each lookup, so the throw names the view whose lookup
        // returned null.
        int missingId = R.id.buttonSendReport;
        Button sendButton = turnOnRoot.findViewById(R.id.buttonSendReport);
        if (sendButton != null) {
            missingId = R.id.buttonShowOnboarding;
            ImageView onboardingButton = turnOnRoot.findViewById(R.id.buttonShowOnboarding);
            if (onboardingButton != null) {
                missingId = R.id.buttonTurnOnCallerId;
                // Each check is nested in the previous one's success, so no view past the first
                // missing one is looked up.
                ImageView turnOnButton = turnOnRoot.findViewById(R.id.buttonTurnOnCallerId);
                if (turnOnButton != null) {
                    missingId = R.id.buttonTurnOnCallerIdShadow;
                    ImageView turnOnShadow = turnOnRoot.findViewById(R.id.buttonTurnOnCallerIdShadow);
                    if (turnOnShadow != null) {
                        missingId = R.id.onboardingCloseButton;
                        ImageView onboardingClose = turnOnRoot.findViewById(R.id.onboardingCloseButton);
                        if (onboardingClose != null) {
                            missingId = R.id.onboardingContainer;
                            ConstraintLayout turnOnContainer = turnOnRoot.findViewById(R.id.onboardingContainer);
                            if (turnOnContainer != null) {
                                missingId = R.id.onboardingTitle;
                                ImageView turnOnTitle = turnOnRoot.findViewById(R.id.onboardingTitle);
                                if (turnOnTitle != null) {
                                    missingId = R.id.onboardingTooltip;
                                    ImageView turnOnTooltip = turnOnRoot.findViewById(R.id.onboardingTooltip);
                                    if (turnOnTooltip != null) {
                                        missingId = R.id.paginationDots;
                                        ViewGroup turnOnDots = turnOnRoot.findViewById(R.id.paginationDots);
                                        if (turnOnDots != null) {
                                            missingId = R.id.textTurnOnCallerId;
                                            // Presence-only: the text view must exist and be a
                                            // TextView, else the cast throws ClassCastException,
                                            // but it is not stored; e.g. without it the message
                                            // ends in id/textTurnOnCallerId even if the pager is
                                            // also absent.
                                            if (((TextView) turnOnRoot.findViewById(R.id.textTurnOnCallerId)) != null) {
                                                missingId = R.id.viewPager;
                                                ViewPager2 turnOnPager = turnOnRoot.findViewById(R.id.viewPager);
                                                if (turnOnPager != null) {
                                                    // Arguments follow the constructor's order exactly;
                                                    // the root cast runs last and throws
                                                    // ClassCastException if the root is not a
                                                    // ConstraintLayout.
                                                    return new CallerIdTurnOnBinding((ConstraintLayout) turnOnRoot, sendButton, onboardingButton, turnOnButton, turnOnShadow, onboardingClose, turnOnContainer, turnOnTitle, turnOnTooltip, turnOnDots, turnOnPager);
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
        // getResourceName yields the full package:type/entry name of the failed id, and a
        // NullPointerException is thrown instead of returning null, so callers never get a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(turnOnRoot.getResources().getResourceName(missingId)));
    }
}
