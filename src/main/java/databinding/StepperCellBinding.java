/*
 * Holds the views of a stepper cell: the image, title, weight and price, the counter, and the
 * minus and plus buttons. One binding type serves two layouts, and only the variant field tells
 * them apart.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.IconButton;

/**
 * View binding of layout_mts_stepper_cell_normal (variant 1) and layout_mts_stepper_cell_large
 * (variant 0), built by StepperCellNormal / StepperCellLarge after their lookups.
 */
public final class StepperCellBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView counter;
    public final ImageView image;
    public final IconButton minusButton;
    public final IconButton plusButton;
    public final TextView price;
    public final TextView title;
    public final TextView weight;
    /**
     * Stored unchecked and never read by the binding itself, so any int passes through to the code
     * that branches on it.
     */
    public final int variant;

    public StepperCellBinding(FrameLayout root, TextView counter, ImageView image, IconButton minusButton,
            IconButton plusButton, TextView price, TextView title, TextView weight, int variant) {
        this.root = root;
        this.counter = counter;
        this.image = image;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.price = price;
        this.title = title;
        this.weight = weight;
        this.variant = variant;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
