/*
 * Keeps a stepper cell's integer value across view state saving, written and read right after the
 * superclass state.
 */
package ta;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of an MTSCellStepper: the stepper value.
 */
public class StepperSavedState extends View.BaseSavedState {
    public int value;

    /**
     * A fresh state holds value 0 until the owning view sets it.
     */
    public StepperSavedState(Parcelable superState) {
        super(superState);
    }

    private StepperSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Must stay in step with writeToParcel: one int, right after the superclass state; a new
        // field has to be appended in both places in the same order.
        value = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(value);
    }

    public static final Parcelable.ClassLoaderCreator<StepperSavedState> CREATOR = new Parcelable.ClassLoaderCreator<StepperSavedState>() {
        @Override
        public StepperSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new StepperSavedState(in, loader);
        }

        @Override
        public StepperSavedState createFromParcel(Parcel in) {
            return new StepperSavedState(in, null);
        }

        @Override
        public StepperSavedState[] newArray(int size) {
            return new StepperSavedState[size];
        }
    };
}
