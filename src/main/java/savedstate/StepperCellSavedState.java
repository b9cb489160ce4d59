/*
 * Saves a stepper cell's count, per-piece price and weight, title, weight attribute and size after
 * the parent state, and rebuilds them from a Parcel in the same order. The size stays a raw int,
 * so restoring never fails on it; mapping it back to the enum is left to whoever reads the field.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of a StepperCell; the size travels as its ordinal.
 */
public class StepperCellSavedState extends View.BaseSavedState {
    public int counter;
    public float priceForPiece;
    public String title;
    public int sizeOrdinal;
    public String weightAttribute;
    public float weightForPiece;

    public StepperCellSavedState(Parcelable superState) {
        super(superState);
    }

    private StepperCellSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Each read must use the same type as its matching write, in order: int, float, string,
        // int, string, float.
        counter = in.readInt();
        priceForPiece = in.readFloat();
        title = in.readString();
        sizeOrdinal = in.readInt();
        weightAttribute = in.readString();
        weightForPiece = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(counter);
        out.writeFloat(priceForPiece);
        out.writeString(title);
        out.writeInt(sizeOrdinal);
        out.writeString(weightAttribute);
        out.writeFloat(weightForPiece);
    }

    public static final Parcelable.ClassLoaderCreator<StepperCellSavedState> CREATOR = new Parcelable.ClassLoaderCreator<StepperCellSavedState>() {
        @Override
        public StepperCellSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new StepperCellSavedState(in, loader);
        }

        @Override
        public StepperCellSavedState createFromParcel(Parcel in) {
            return new StepperCellSavedState(in, null);
        }

        @Override
        public StepperCellSavedState[] newArray(int size) {
            return new StepperCellSavedState[size];
        }
    };
}
