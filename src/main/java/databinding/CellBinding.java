/*
 * Holds the views of a cell layout whose root view is the cell itself, so the cell reaches each
 * child through a final field instead of looking it up again. The right-hand FrameLayout is
 * exposed twice, through getContentContainer and getContainerAccessory, so different kinds of cell
 * add their content to the same block. getRoot gives back the view passed in as rootView.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Avatar;

/**
 * View binding of mts_cell_layout, merged into an MTSCell (the cell itself is the root). MTSCell
 * looks the children up and builds it in initView.
 */
public final class CellBinding implements ViewBinding {
    /**
     * Typed as a plain View, matching the View that getRoot returns here; the other bindings in
     * this package return their concrete layout type.
     */
    public final View rootView;
    public final ImageView addRemoveIcon;
    public final ImageView appIcon;
    public final CardView appIconContainer;
    public final ImageView editMode;
    public final Avatar leftAvatar;
    public final ImageView leftIcon;
    public final FrameLayout leftIconBlock;
    public final FrameLayout rightBlock;
    public final View separator;
    public final TextView subtitleView;
    public final TextView subtitleViewInverted;
    public final TextView titleView;
    public final TextView titleViewInverted;

    public CellBinding(View rootView, ImageView addRemoveIcon, ImageView appIcon, CardView appIconContainer,
            ImageView editMode, Avatar leftAvatar, ImageView leftIcon, FrameLayout leftIconBlock,
            FrameLayout rightBlock, View separator, TextView subtitleView, TextView subtitleViewInverted,
            TextView titleView, TextView titleViewInverted) {
        // The constructor only stores the views and checks none of them, so a missing child shows
        // up later as a NullPointerException where its field is used.
        this.rootView = rootView;
        this.addRemoveIcon = addRemoveIcon;
        this.appIcon = appIcon;
        this.appIconContainer = appIconContainer;
        this.editMode = editMode;
        this.leftAvatar = leftAvatar;
        this.leftIcon = leftIcon;
        this.leftIconBlock = leftIconBlock;
        this.rightBlock = rightBlock;
        this.separator = separator;
        this.subtitleView = subtitleView;
        this.subtitleViewInverted = subtitleViewInverted;
        this.titleView = titleView;
        this.titleViewInverted = titleViewInverted;
    }

    /** The right block, under the name the MTSCell kinds add their content to. */
    public FrameLayout getContentContainer() {
        return rightBlock;
    }

    /** The right block, under the name the stepper, switch and titles cells use. */
    public FrameLayout getContainerAccessory() {
        // Both accessors return the same object, so content added through one is visible through
        // the other.
        return rightBlock;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
