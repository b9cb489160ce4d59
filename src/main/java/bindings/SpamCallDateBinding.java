/*
 * Binds the spam-calls date header layout: bind() finds the date TextView inside the inflated view
 * and pairs it with the root, failing at once when the layout lacks that child.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvolin.who_calls.R;

/**
 * View binding of a date header in the spam-calls list (layout protector_spam_calls_date).
 */
public final class SpamCallDateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView protectorSpamCallsDate;

    public SpamCallDateBinding(ConstraintLayout rootView, TextView protectorSpamCallsDate) {
        this.rootView = rootView;
        this.protectorSpamCallsDate = protectorSpamCallsDate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The passed view must be the layout's root ConstraintLayout; it is cast as-is, so any other
     * view type throws ClassCastException.
     */
    public static SpamCallDateBinding bind(View dateView) {
        TextView dateText = ViewBindings.findChildViewById(dateView, R.id.protectorSpamCallsDate);
        if (dateText == null) {
            // The message names the missing id by its resource name, so a layout mismatch shows up
            // at bind time.
            throw new NullPointerException("Missing required view with ID: ".concat(dateView.getResources().getResourceName(R.id.protectorSpamCallsDate)));
        }
        return new SpamCallDateBinding((ConstraintLayout) dateView, dateText);
    }
}
