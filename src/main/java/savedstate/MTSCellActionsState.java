/*
 * Saves a cell's two action icons as four ints after the parent state and reads them back in the
 * same order: first drawable, first tint, second drawable, second tint. The class-loader form of
 * CREATOR passes the framework's loader through to the parent state, and the plain form passes
 * null.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of an MTSCellActions: both icons and their tints.
 */
public class MTSCellActionsState extends View.BaseSavedState {
    public int firstDrawable;
    public int firstTint;
    public int secondDrawable;
    public int secondTint;

    public MTSCellActionsState(Parcelable superState) {
        super(superState);
    }

    private MTSCellActionsState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // All four fields are plain ints, so swapping two reads would not fail; it would silently
        // exchange the values.
        firstDrawable = in.readInt();
        firstTint = in.readInt();
        secondDrawable = in.readInt();
        secondTint = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(firstDrawable);
        out.writeInt(firstTint);
        out.writeInt(secondDrawable);
        out.writeInt(secondTint);
    }

    public static final Parcelable.ClassLoaderCreator<MTSCellActionsState> CREATOR = new Parcelable.ClassLoaderCreator<MTSCellActionsState>() {
        @Override
        public MTSCellActionsState createFromParcel(Parcel in, ClassLoader loader) {
            return new MTSCellActionsState(in, loader);
        }

        @Override
        public MTSCellActionsState createFromParcel(Parcel in) {
            return new MTSCellActionsState(in, null);
        }

        @Override
        public MTSCellActionsState[] newArray(int size) {
            return new MTSCellActionsState[size];
        }
    };
}
