/*
 * Connects the spam-protector screen's layout to typed fields, either by inflating it or by
 * binding an existing root. inflate creates the view tree and hands it to bind. bind walks the
 * required ids in a fixed order and tracks the current one in spamCheckedId, so a failure names
 * the first missing view. The shimmer placeholder is the one nested lookup: its inner list is
 * searched inside the shimmering view, and both are wrapped in a ShimmerListHolder before the
 * remaining ids are checked.
 */
package ui.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolin.who_calls.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ru.telvolin.design.Button;

/**
 * View binding of the spam-calls list (layout protector_spam): the toolbar, the list of calls with its
 * shimmer placeholder, the list title, the report button and the empty view that asks for the
 * call-log permission.
 */
public final class SpamProtectorFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button emptyViewButton;
    public final ConstraintLayout emptyViewContainer;
    public final TextView emptyViewDescription;
    public final TextView emptyViewTitle;
    public final RecyclerView protectorSpamCalls;
    /**
     * Wraps the ShimmerLayout found under protectorSpamCallsShimmering together with the list
     * inside it.
     */
    public final ShimmerListHolder spamProtectorCallsShimmerLayout;
    public final TextView protectorSpamCallsTitle;
    public final Button protectorSpamReportNumberSendButton;
    /**
     * Bound from R.id.toolbar, not from an id that matches the field name.
     */
    public final Toolbar spamToolbar;

    public SpamProtectorFragmentBinding(ConstraintLayout rootView, Button emptyViewButton, ConstraintLayout emptyViewContainer,
            TextView emptyViewDescription, TextView emptyViewTitle, RecyclerView protectorSpamCalls,
            ShimmerListHolder spamProtectorCallsShimmerLayout, TextView protectorSpamCallsTitle,
            Button protectorSpamReportNumberSendButton, Toolbar spamToolbar) {
        this.rootView = rootView;
        this.emptyViewButton = emptyViewButton;
        this.emptyViewContainer = emptyViewContainer;
        this.emptyViewDescription = emptyViewDescription;
        this.emptyViewTitle = emptyViewTitle;
        this.protectorSpamCalls = protectorSpamCalls;
        this.spamProtectorCallsShimmerLayout = spamProtectorCallsShimmerLayout;
        this.protectorSpamCallsTitle = protectorSpamCallsTitle;
        this.protectorSpamReportNumberSendButton = protectorSpamReportNumberSendButton;
        this.spamToolbar = spamToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with the parent but with attachToRoot false, so the root gets layout params
     * generated by the parent without being added to it. The root is then added by hand only when
     * attachToParent is true, and it is bound either way.
     */
    public static SpamProtectorFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.protector_spam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order matters only for the error message: the lookups run top to bottom and the first
     * null decides which id is reported. For example, with every view present except the report
     * button, spamCheckedId holds protectorSpamReportNumberSendButton when control falls to the
     * final throw.
     */
    public static SpamProtectorFragmentBinding bind(View spamRoot) {
        int spamCheckedId = R.id.emptyViewButton;
        Button emptyViewButton = ViewBindings.findChildViewById(spamRoot, R.id.emptyViewButton);
        if (emptyViewButton != null) {
            spamCheckedId = R.id.emptyViewContainer;
            ConstraintLayout emptyViewContainer = ViewBindings.findChildViewById(spamRoot, R.id.emptyViewContainer);
            if (emptyViewContainer != null) {
                spamCheckedId = R.id.emptyViewDescription;
                TextView emptyViewDescription = ViewBindings.findChildViewById(spamRoot, R.id.emptyViewDescription);
                if (emptyViewDescription != null) {
                    spamCheckedId = R.id.emptyViewTitle;
                    TextView emptyViewTitle = ViewBindings.findChildViewById(spamRoot, R.id.emptyViewTitle);
                    if (emptyViewTitle != null) {
                        spamCheckedId = R.id.protectorSpamCalls;
                        RecyclerView spamCalls = ViewBindings.findChildViewById(spamRoot, R.id.protectorSpamCalls);
                        if (spamCalls != null) {
                            // From here a missing shimmering view is reported under
                            // protectorSpamCallsShimmering, not under the name of the field it
                            // fills.
                            spamCheckedId = R.id.protectorSpamCallsShimmering;
                            View shimmering = ViewBindings.findChildViewById(spamRoot, R.id.protectorSpamCallsShimmering);
                            if (shimmering != null) {
                                // The placeholder list is looked up inside the shimmering view.
                                RecyclerView shimmeringList = ViewBindings.findChildViewById(shimmering, R.id.personalDataInputShimmeringList);
                                if (shimmeringList == null) {
                                    // Thrown here rather than falling through to the last throw,
                                    // so the message names the inner list id instead of the outer
                                    // one.
                                    throw new NullPointerException("Missing required view with ID: ".concat(shimmering.getResources().getResourceName(R.id.personalDataInputShimmeringList)));
                                }
                                // Casts the shimmering view to ShimmerLayout; a different view
                                // type under that id throws ClassCastException.
                                ShimmerListHolder shimmerListHolder = new ShimmerListHolder((ShimmerLayout) shimmering, shimmeringList);
                                spamCheckedId = R.id.protectorSpamCallsTitle;
                                TextView spamCallsTitle = ViewBindings.findChildViewById(spamRoot, R.id.protectorSpamCallsTitle);
                                if (spamCallsTitle != null) {
                                    spamCheckedId = R.id.protectorSpamReportNumberSendButton;
                                    Button reportSendButton = ViewBindings.findChildViewById(spamRoot, R.id.protectorSpamReportNumberSendButton);
                                    if (reportSendButton != null) {
                                        spamCheckedId = R.id.toolbar;
                                        Toolbar toolbar = ViewBindings.findChildViewById(spamRoot, R.id.toolbar);
                                        if (toolbar != null) {
                                            // The root is cast to ConstraintLayout; every lookup
                                            // above must have succeeded to get here.
                                            return new SpamProtectorFragmentBinding((ConstraintLayout) spamRoot, emptyViewButton, emptyViewContainer, emptyViewDescription, emptyViewTitle, spamCalls, shimmerListHolder, spamCallsTitle, reportSendButton, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any outer lookup returned null; the message names the resource held in
        // spamCheckedId.
        throw new NullPointerException("Missing required view with ID: ".concat(spamRoot.getResources().getResourceName(spamCheckedId)));
    }
}
