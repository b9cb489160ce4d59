/*
 * Saves a right icon's resource id and tint as two ints after the parent state. CREATOR rebuilds
 * them in the same order, passing the class loader through when the framework supplies one.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of an MTSCellRightIcon: icon resource and tint.
 */
public class MTSCellRightIconState extends View.BaseSavedState {
    public int icon;
    public int iconTint;

    public MTSCellRightIconState(Parcelable superState) {
        super(superState);
    }

    private MTSCellRightIconState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Reads follow writeToParcel: icon, then tint. Both are ints, so a swap would not fail but
        // would exchange them.
        icon = in.readInt();
        iconTint = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(icon);
        out.writeInt(iconTint);
    }

    public static final Parcelable.ClassLoaderCreator<MTSCellRightIconState> CREATOR = new Parcelable.ClassLoaderCreator<MTSCellRightIconState>() {
        @Override
        public MTSCellRightIconState createFromParcel(Parcel in, ClassLoader loader) {
            return new MTSCellRightIconState(in, loader);
        }

        @Override
        public MTSCellRightIconState createFromParcel(Parcel in) {
            return new MTSCellRightIconState(in, null);
        }

        @Override
        public MTSCellRightIconState[] newArray(int size) {
            return new MTSCellRightIconState[size];
        }
    };
}
