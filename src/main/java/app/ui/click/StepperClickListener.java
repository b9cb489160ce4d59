/*
 * Routes a view's click to a static MTSCellStepper handler, passing the stepper, the TextView
 * given at construction and the clicked view; an actionType of 0 calls j and every other value
 * calls k, both with the same TextView.
 */
package app.ui.click;

import android.view.View;
import android.widget.TextView;

import ru.telvolin.design.cells.MTSCellStepper;

// Dispatches a click to one of two handlers chosen at construction
public final class StepperClickListener implements View.OnClickListener {
    public final int actionType;
    public final MTSCellStepper stepper;
    public final TextView valueView;

    public StepperClickListener(MTSCellStepper mTSCellStepper, TextView textView, int i) {
        this.actionType = i;
        this.stepper = mTSCellStepper;
        this.valueView = textView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        TextView textView = this.valueView;
        MTSCellStepper mTSCellStepper = this.stepper;
        switch (i) {
            case 0:
                MTSCellStepper.j(mTSCellStepper, textView, view);
                return;
            // Any value besides 0 lands here, so a listener built with 1 or with -1 calls k alike.
            default:
                MTSCellStepper.k(mTSCellStepper, textView, view);
                return;
        }
    }
}
