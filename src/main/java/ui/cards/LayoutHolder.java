/*
 * Holds the views of a card layout for view binding, with three constructors for three layouts
 * that put different widget types in the same roles. variant records which constructor filled the
 * holder: the first takes it from the caller, the second sets 1 and the third 0. Fields use broad
 * view types so each layout fits.
 */
package ui.cards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Button;

public final class LayoutHolder implements ViewBinding {

    public final int variant;
    public final ViewGroup root;
    public final ViewGroup action;
    public final View card;
    public final View icon;
    public final View progress;
    public final TextView title;

    /**
     * Here the caller chooses variant, so its value can equal the 0 or 1 the other constructors
     * set.
     */
    public LayoutHolder(FrameLayout root, Button action, ViewGroup icon, ViewGroup card, TextView title, LinearLayout progress, int variant) {
        this.variant = variant;
        this.root = root;
        this.action = action;
        this.icon = icon;
        this.card = card;
        this.title = title;
        this.progress = progress;
    }

    public LayoutHolder(FrameLayout root, FrameLayout action, FrameLayout card, ImageView icon, ProgressBar progress, TextView title) {
        this.variant = 1;
        this.root = root;
        this.action = action;
        this.card = card;
        this.icon = icon;
        this.progress = progress;
        this.title = title;
    }

    public LayoutHolder(FrameLayout root, ImageView icon, TextView title, CardView card, CardView progress, FrameLayout action) {
        this.variant = 0;
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.card = card;
        this.progress = progress;
        this.action = action;
    }

    @Override
    public final FrameLayout getRoot() {
        return (FrameLayout) root;
    }
}
