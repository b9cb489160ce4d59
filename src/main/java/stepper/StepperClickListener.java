/*
 * One listener class serves both stepper buttons. Action 0 increments the cell's counter and any
 * other value decrements it, and each passes the clicked view to a static StepperCell method.
 */
package stepper;

import android.view.View;

import ru.telvolin.design.cells.special.StepperCell;

public final class StepperClickListener implements View.OnClickListener {
    public final int action;
    public final StepperCell cell;

    public StepperClickListener(StepperCell stepperCell, int action) {
        this.action = action;
        this.cell = stepperCell;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                StepperCell.incrementCounter(this.cell, view);
                return;
            default:
                StepperCell.decrementCounter(this.cell, view);
                return;
        }
    }
}
