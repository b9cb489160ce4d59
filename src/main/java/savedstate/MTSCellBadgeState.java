/*
 * Saves a badge's colour and text after the parent view state and restores them in the same order
 * through CREATOR. Both creator overloads share the private parcel constructor; the plain one
 * passes a null class loader.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of an MTSCellBadge: badge colour and text.
 */
public class MTSCellBadgeState extends View.BaseSavedState {
    public int color;
    public String text;

    public MTSCellBadgeState(Parcelable superState) {
        super(superState);
    }

    private MTSCellBadgeState(Parcel in, ClassLoader loader) {
        super(in, loader);
        color = in.readInt();
        // The text may be null, since writeString and readString carry null through a Parcel.
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(color);
        out.writeString(text);
    }

    public static final Parcelable.ClassLoaderCreator<MTSCellBadgeState> CREATOR = new Parcelable.ClassLoaderCreator<MTSCellBadgeState>() {
        @Override
        public MTSCellBadgeState createFromParcel(Parcel in, ClassLoader loader) {
            return new MTSCellBadgeState(in, loader);
        }

        @Override
        public MTSCellBadgeState createFromParcel(Parcel in) {
            return new MTSCellBadgeState(in, null);
        }

        @Override
        public MTSCellBadgeState[] newArray(int size) {
            return new MTSCellBadgeState[size];
        }
    };
}
