/*
 * Binding holder pairing a Card root with four TextViews. It has no bind method, so the only way
 * to build one is the constructor, with views already located.
 */
package ui.holders;

import android.widget.TextView;

import ru.telvolin.design.Card;

import androidx.viewbinding.ViewBinding;

public final class CardTextHolder implements ViewBinding {
    public final Card rootView;

    public final TextView captionView;

    public final TextView subtitleView;

    public final TextView titleView;

    public final TextView valueView;

    public CardTextHolder(
            Card rootView,
            TextView captionView,
            TextView subtitleView,
            TextView titleView,
            TextView valueView
    ) {
        this.rootView = rootView;
        this.captionView = captionView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    /**
     * Returns the Card so ViewBinding users get the card itself as the root.
     */
    @Override
    public Card getRoot() {
        return rootView;
    }

}
