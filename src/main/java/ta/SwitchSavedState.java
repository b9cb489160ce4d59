/*
 * Keeps a switch cell's checked and enabled flags across view state saving, stored after the
 * superclass state.
 */
package ta;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of an MTSCellSwitch: checked and enabled flags.
 */
public class SwitchSavedState extends View.BaseSavedState {
    public boolean isSwitchChecked;
    /**
     * Defaults to true only for a freshly built state; a restored one takes whatever was written.
     */
    public boolean isSwitchEnabled = true;

    public SwitchSavedState(Parcelable superState) {
        super(superState);
    }

    private SwitchSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Booleans travel as ints, 1 for true and 0 for false, and any nonzero value read counts
        // as true; checked comes first, then enabled, matching writeToParcel.
        isSwitchChecked = in.readInt() != 0;
        isSwitchEnabled = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(isSwitchChecked ? 1 : 0);
        out.writeInt(isSwitchEnabled ? 1 : 0);
    }

    public static final Parcelable.ClassLoaderCreator<SwitchSavedState> CREATOR = new Parcelable.ClassLoaderCreator<SwitchSavedState>() {
        @Override
        public SwitchSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new SwitchSavedState(in, loader);
        }

        @Override
        public SwitchSavedState createFromParcel(Parcel in) {
            return new SwitchSavedState(in, null);
        }

        @Override
        public SwitchSavedState[] newArray(int size) {
            return new SwitchSavedState[size];
        }
    };
}
