/*
 * Holds the views of one spam-call row and builds itself from an inflated row through bind. bind
 * looks up each required child in a fixed order and throws NullPointerException naming the first
 * id it could not find, so a binding either has every view or is never created. Its public final
 * fields are set once in the constructor and point at views inside the row's own view tree.
 */
package ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolin.who_calls.R;

/**
 * View binding of one call in the spam-calls list (layout protector_spam_calls_item).
 * protectorSpamCallsIcon must be present but is not kept.
 */
public final class SpamCallItemBinding implements ViewBinding {
    /**
     * The row's root; bind casts the view it was given to ConstraintLayout, so a root of another
     * type throws ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final TextView protectorSpamCallsItemDescription;
    public final TextView protectorSpamCallsItemIcon;
    public final TextView protectorSpamCallsItemSubtitle;
    public final TextView protectorSpamCallsItemTitle;
    public final TextView protectorSpamCallsTime;

    public SpamCallItemBinding(ConstraintLayout rootView, TextView protectorSpamCallsItemDescription, TextView protectorSpamCallsItemIcon,
            TextView protectorSpamCallsItemSubtitle, TextView protectorSpamCallsItemTitle, TextView protectorSpamCallsTime) {
        this.rootView = rootView;
        this.protectorSpamCallsItemDescription = protectorSpamCallsItemDescription;
        this.protectorSpamCallsItemIcon = protectorSpamCallsItemIcon;
        this.protectorSpamCallsItemSubtitle = protectorSpamCallsItemSubtitle;
        this.protectorSpamCallsItemTitle = protectorSpamCallsItemTitle;
        this.protectorSpamCallsTime = protectorSpamCallsTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each step first stores the id it is about to check in itemCheckedId, so the final throw
     * names exactly the view that was missing; for example, a row without the subtitle reaches the
     * throw with itemCheckedId set to protectorSpamCallsItemSubtitle.
     */
    public static SpamCallItemBinding bind(View view2) {
        int itemCheckedId = R.id.protectorSpamCallsIcon;
        if (((ImageView) ViewBindings.findChildViewById(view2, R.id.protectorSpamCallsIcon)) != null) {
            itemCheckedId = R.id.protectorSpamCallsItemDescription;
            TextView itemDescription = ViewBindings.findChildViewById(view2, R.id.protectorSpamCallsItemDescription);
            if (itemDescription != null) {
                itemCheckedId = R.id.protectorSpamCallsItemIcon;
                TextView itemIcon = ViewBindings.findChildViewById(view2, R.id.protectorSpamCallsItemIcon);
                if (itemIcon != null) {
                    itemCheckedId = R.id.protectorSpamCallsItemSubtitle;
                    TextView itemSubtitle = ViewBindings.findChildViewById(view2, R.id.protectorSpamCallsItemSubtitle);
                    if (itemSubtitle != null) {
                        itemCheckedId = R.id.protectorSpamCallsItemTitle;
                        TextView itemTitle = ViewBindings.findChildViewById(view2, R.id.protectorSpamCallsItemTitle);
                        if (itemTitle != null) {
                            itemCheckedId = R.id.protectorSpamCallsTime;
                            TextView itemTime = ViewBindings.findChildViewById(view2, R.id.protectorSpamCallsTime);
                            if (itemTime != null) {
                                // Reached only when all six lookups succeed; any null drops
                                // through to the throw below.
                                return new SpamCallItemBinding((ConstraintLayout) view2, itemDescription, itemIcon, itemSubtitle, itemTitle, itemTime);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(itemCheckedId)));
    }
}
