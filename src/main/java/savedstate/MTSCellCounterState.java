/*
 * Saves a counter cell's texts, counter type and two flags after the parent state, and rebuilds
 * them from a Parcel in the same order. The enum goes out as its ordinal and comes back by
 * indexing CounterType.values(), so the order of the enum's constants is part of the format.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import ru.telvolin.design.enum_.CounterType;
/**
 * Saved state of an MTSCellCounterWithData; the counter type travels as its ordinal.
 */
public class MTSCellCounterState extends View.BaseSavedState {
    public String dataText;
    public String counterText;
    /**
     * PRIMARY remains when the state is built from a parent state and the type is never assigned;
     * writeToParcel needs a non-null type to call ordinal().
     */
    public CounterType type = CounterType.PRIMARY;
    public boolean arrowVisible;
    public boolean shortDescription;

    public MTSCellCounterState(Parcelable superState) {
        super(superState);
    }

    private MTSCellCounterState(Parcel in, ClassLoader loader) {
        super(in, loader);
        dataText = in.readString();
        counterText = in.readString();
        // An ordinal outside CounterType.values() throws ArrayIndexOutOfBoundsException here.
        type = CounterType.values()[in.readInt()];
        arrowVisible = in.readInt() != 0;
        shortDescription = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(dataText);
        out.writeString(counterText);
        out.writeInt(type.ordinal());
        out.writeInt(arrowVisible ? 1 : 0);
        out.writeInt(shortDescription ? 1 : 0);
    }

    public static final Parcelable.ClassLoaderCreator<MTSCellCounterState> CREATOR = new Parcelable.ClassLoaderCreator<MTSCellCounterState>() {
        @Override
        public MTSCellCounterState createFromParcel(Parcel in, ClassLoader loader) {
            return new MTSCellCounterState(in, loader);
        }

        @Override
        public MTSCellCounterState createFromParcel(Parcel in) {
            return new MTSCellCounterState(in, null);
        }

        @Override
        public MTSCellCounterState[] newArray(int size) {
            return new MTSCellCounterState[size];
        }
    };
}
