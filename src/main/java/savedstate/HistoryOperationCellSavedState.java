/*
 * Carries a history operation cell's display values through a Parcel when view state is saved and
 * restored. writeToParcel and the private parcel constructor must stay in step. The parent state
 * comes first, then the eight fields in the same order and with the same types; otherwise every
 * later field is read from the wrong place. CREATOR is what the framework calls to rebuild it.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of a HistoryOperationCell; the type travels as its ordinal.
 */
public class HistoryOperationCellSavedState extends View.BaseSavedState {
    public String company;
    public String companyDescription;
    public boolean hasCheck;
    public int iconId;
    public int iconBackgroundColor;
    public String sum;
    public String time;
    public int typeOrdinal;

    public HistoryOperationCellSavedState(Parcelable superState) {
        super(superState);
    }

    private HistoryOperationCellSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        company = in.readString();
        companyDescription = in.readString();
        // The boolean travels as an int written as 1 or 0, and any non-zero value reads back as
        // true.
        hasCheck = in.readInt() != 0;
        iconId = in.readInt();
        iconBackgroundColor = in.readInt();
        sum = in.readString();
        time = in.readString();
        // Kept as a raw int, so restoring never fails here; turning it back into the enum is left
        // to whoever reads the field.
        typeOrdinal = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(company);
        out.writeString(companyDescription);
        out.writeInt(hasCheck ? 1 : 0);
        out.writeInt(iconId);
        out.writeInt(iconBackgroundColor);
        out.writeString(sum);
        out.writeString(time);
        out.writeInt(typeOrdinal);
    }

    public static final Parcelable.ClassLoaderCreator<HistoryOperationCellSavedState> CREATOR = new Parcelable.ClassLoaderCreator<HistoryOperationCellSavedState>() {
        @Override
        public HistoryOperationCellSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new HistoryOperationCellSavedState(in, loader);
        }

        @Override
        public HistoryOperationCellSavedState createFromParcel(Parcel in) {
            // Without a class loader from the framework, null is passed on to the parent state's
            // constructor.
            return new HistoryOperationCellSavedState(in, null);
        }

        @Override
        public HistoryOperationCellSavedState[] newArray(int size) {
            return new HistoryOperationCellSavedState[size];
        }
    };
}
