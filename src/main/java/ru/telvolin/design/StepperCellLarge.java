/*
 * Inflates the large stepper cell layout and exposes its image, texts and minus and plus buttons
 * through StepperCellView. The constructor inflates without a parent, then looks up each required
 * child in a fixed order. If one is missing, construction stops with a NullPointerException that
 * names that view's resource. Only when every lookup succeeds are the binding and all view fields
 * assigned. Equality and hash code rest on the Context alone, so two cells built from the same
 * Context compare equal even though each has its own inflated views.
 */
package ru.telvolin.design;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.telvolin.who_calls.R;
import databinding.StepperCellBinding;
import kotlin.jvm.internal.Intrinsics;

public final class StepperCellLarge implements StepperCellView {
    /**
     * The Context is the only field that equals, hashCode and toString use.
     */
    public final Context context;
    /**
     * Wraps the inflated root; the view fields below refer to the same children that this binding
     * holds.
     */
    public final StepperCellBinding binding;
    public final ImageView image;
    public final TextView price;
    public final TextView title;
    public final TextView weight;
    public final IconButton minusButton;
    public final TextView counter;
    public final IconButton plusButton;

    public StepperCellLarge(Context context) {
        this.context = context;
        // Inflated with a null root and attachToRoot false, so the returned view has no parent
        // until a caller adds it somewhere.
        View inflateCompat = LayoutInflater.from(context).inflate(R.layout.layout_mts_stepper_cell_large, null, false);
        // i always holds the ID of the view being checked, so the exception at the end names the
        // first one that was not found.
        int i = R.id.mtsStepperCellContainer;
        // The container is only checked for presence; it is not stored in the binding or in any
        // field.
        if (((CardView) ViewBindings.findChildViewById(inflateCompat, R.id.mtsStepperCellContainer)) != null) {
            i = R.id.mtsStepperCellCounter;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflateCompat, R.id.mtsStepperCellCounter);
            if (textView != null) {
                i = R.id.mtsStepperCellImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflateCompat, R.id.mtsStepperCellImage);
                if (imageView != null) {
                    i = R.id.mtsStepperCellMinus;
                    IconButton iconButton = (IconButton) ViewBindings.findChildViewById(inflateCompat, R.id.mtsStepperCellMinus);
                    if (iconButton != null) {
                        i = R.id.mtsStepperCellPlus;
                        IconButton iconButton2 = (IconButton) ViewBindings.findChildViewById(inflateCompat, R.id.mtsStepperCellPlus);
                        if (iconButton2 != null) {
                            i = R.id.mtsStepperCellPrice;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateCompat, R.id.mtsStepperCellPrice);
                            if (textView2 != null) {
                                i = R.id.mtsStepperCellTitle;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflateCompat, R.id.mtsStepperCellTitle);
                                if (textView3 != null) {
                                    i = R.id.mtsStepperCellWeight;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflateCompat, R.id.mtsStepperCellWeight);
                                    if (textView4 != null) {
                                        // The root is cast to FrameLayout, so the layout's root
                                        // must be one. The last argument is 0 here, while the
                                        // normal cell passes 1.
                                        StepperCellBinding stepperCellBinding = new StepperCellBinding((FrameLayout) inflateCompat, textView, imageView, iconButton, iconButton2, textView2, textView3, textView4, 0);
                                        this.binding = stepperCellBinding;
                                        this.image = imageView;
                                        this.title = textView3;
                                        this.price = textView2;
                                        this.weight = textView4;
                                        this.minusButton = iconButton;
                                        this.counter = textView;
                                        this.plusButton = iconButton2;
                                        // Returning here skips the throw below, so reaching the
                                        // throw means one of the lookups returned null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the price view is missing, i still holds mtsStepperCellPrice, and the
        // message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateCompat.getResources().getResourceName(i)));
    }

    /**
     * Each getter returns the view captured in the constructor without querying the layout again,
     * so repeated calls give the same instance.
     */
    @Override // ru.telvolin.design.StepperCellView
    public final IconButton getMinusButton() {
        return this.minusButton;
    }

    @Override // ru.telvolin.design.StepperCellView
    public final ImageView getImage() {
        return this.image;
    }

    @Override // ru.telvolin.design.StepperCellView
    public final TextView getWeight() {
        return this.weight;
    }

    @Override // ru.telvolin.design.StepperCellView
    public final StepperCellBinding getBinding() {
        return this.binding;
    }

    @Override // ru.telvolin.design.StepperCellView
    public final TextView getPrice() {
        return this.price;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StepperCellLarge)) {
            return false;
        }
        // Intrinsics.areEqual compares the two Contexts with a null-safe equals; the views
        // themselves are never compared.
        return Intrinsics.areEqual(this.context, ((StepperCellLarge) obj).context);
    }

    @Override // ru.telvolin.design.StepperCellView
    public final IconButton getPlusButton() {
        return this.plusButton;
    }

    @Override // ru.telvolin.design.StepperCellView
    public final TextView getTitle() {
        return this.title;
    }

    @Override // ru.telvolin.design.StepperCellView
    public final TextView getCounter() {
        return this.counter;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals because both use only the context.
        return this.context.hashCode();
    }

    @Override
    public final String toString() {
        // Prints only the Context, matching what equals compares.
        return "StepperCellLarge(context=" + this.context + ")";
    }
}
