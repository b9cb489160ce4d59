/*
 * The contract for a stepper cell: its binding plus direct access to the image, title, price,
 * weight, counter and the minus and plus buttons.
 */
package ru.telvolin.design;

import android.widget.ImageView;
import android.widget.TextView;

import databinding.StepperCellBinding;

public interface StepperCellView {
    StepperCellBinding getBinding();

    IconButton getMinusButton();

    ImageView getImage();

    IconButton getPlusButton();

    TextView getPrice();

    TextView getTitle();

    TextView getWeight();

    TextView getCounter();
}
