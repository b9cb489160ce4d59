/*
 * Carries the two right-hand texts of a cell view across view state saving, layered on top of the
 * view's superclass state.
 */
package ta;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of an MTSCellRightTitles: the right title and subtitle.
 */
public class RightTitlesSavedState extends View.BaseSavedState {
    public String titleRight;
    public String subtitleRight;

    public RightTitlesSavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * Reads the strings in the same order writeToParcel writes them, after the superclass state;
     * reordering either side swaps title and subtitle on restore.
     */
    private RightTitlesSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        titleRight = in.readString();
        subtitleRight = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // writeString accepts null and readString returns it, so an unset title or subtitle
        // restores as null.
        out.writeString(titleRight);
        out.writeString(subtitleRight);
    }

    public static final Parcelable.ClassLoaderCreator<RightTitlesSavedState> CREATOR = new Parcelable.ClassLoaderCreator<RightTitlesSavedState>() {
        @Override
        public RightTitlesSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new RightTitlesSavedState(in, loader);
        }

        @Override
        public RightTitlesSavedState createFromParcel(Parcel in) {
            // The plain form reads with a null class loader.
            return new RightTitlesSavedState(in, null);
        }

        @Override
        public RightTitlesSavedState[] newArray(int size) {
            return new RightTitlesSavedState[size];
        }
    };
}
