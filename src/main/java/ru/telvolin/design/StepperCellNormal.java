/*
 * Inflates the normal stepper cell layout and hands its image, texts and minus and plus buttons to
 * callers through StepperCellView. The constructor inflates without a parent and checks each
 * required child in a fixed order. The first one missing aborts construction with a
 * NullPointerException naming that view's resource. Only a complete layout assigns the binding and
 * every field. Equality and hash code depend on the Context alone, so two cells built from one
 * Context are equal even though their inflated views are separate objects.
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

public final class StepperCellNormal implements StepperCellView {
    /**
     * The Context is the sole input to equals, hashCode and toString.
     */
    public final Context context;
    /**
     * Wraps the inflated root; the view fields below point at the same children this binding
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

    public StepperCellNormal(Context context) {
        this.context = context;
        // Inflated with a null root and attachToRoot false, so the view stays detached until a
        // caller places it in a parent.
        View inflateCompat = LayoutInflater.from(context).inflate(R.layout.layout_mts_stepper_cell_normal, null, false);
        // i tracks the ID currently being checked, so the exception below reports the first view
        // that was not found.
        int i = R.id.mtsStepperCellContainer;
        // The container only has to exist; it is neither passed to the binding nor kept in a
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
                                        // The root must be a FrameLayout for this cast to work.
                                        // The last argument is 1 here, where the large cell passes
                                        // 0.
                                        StepperCellBinding stepperCellBinding = new StepperCellBinding((FrameLayout) inflateCompat, textView, imageView, iconButton, iconButton2, textView2, textView3, textView4, 1);
                                        this.binding = stepperCellBinding;
                                        this.image = imageView;
                                        this.title = textView3;
                                        this.price = textView2;
                                        this.weight = textView4;
                                        this.minusButton = iconButton;
                                        this.counter = textView;
                                        this.plusButton = iconButton2;
                                        // Reaching this return means every lookup succeeded; any
                                        // null result falls through to the throw.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing title view leaves i at mtsStepperCellTitle, and that resource's
        // name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateCompat.getResources().getResourceName(i)));
    }

    /**
     * Each getter hands back the view stored by the constructor, so repeated calls give the same
     * instance and never query the layout again.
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
        if (!(obj instanceof StepperCellNormal)) {
            return false;
        }
        // Only the Contexts are compared, null-safely through Intrinsics.areEqual; the inflated
        // views play no part.
        return Intrinsics.areEqual(this.context, ((StepperCellNormal) obj).context);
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
        // Matches equals by hashing only the context.
        return this.context.hashCode();
    }

    @Override
    public final String toString() {
        // Shows only the Context, the same field that equals compares.
        return "StepperCellNormal(context=" + this.context + ")";
    }
}
