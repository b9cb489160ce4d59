/*
 * Carries a view's enabled flag and an int position through saved instance state, on top of
 * whatever the superclass state holds. writeToParcel writes the flag as one byte and then the int.
 * The parcel constructor reads them back in that same order, so both sides must change together.
 */
package ru.telvolin.design;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class InputCardSavedState extends View.BaseSavedState {
    /**
     * Lets the framework rebuild the state from a parcel; the one-argument form passes a null
     * class loader.
     */
    public static final Parcelable.ClassLoaderCreator<InputCardSavedState> CREATOR = new Parcelable.ClassLoaderCreator<InputCardSavedState>() {
        @Override
        public InputCardSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new InputCardSavedState(parcel, classLoader);
        }

        @Override
        public InputCardSavedState createFromParcel(Parcel parcel) {
            return new InputCardSavedState(parcel, null);
        }

        @Override
        public InputCardSavedState[] newArray(int size) {
            return new InputCardSavedState[size];
        }
    };
    /**
     * The defaults true and -1 stay in place when the state is built from a superstate and not
     * assigned afterwards.
     */
    public boolean enabled = true;
    public int position = -1;

    public InputCardSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        Intrinsics.checkNotNullParameter(parcel, "source");
        // Any nonzero byte reads as true; writeToParcel itself writes only 1 or 0.
        this.enabled = parcel.readByte() != 0;
        this.position = parcel.readInt();
    }

    public InputCardSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override // android.view.View.BaseSavedState
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        super.writeToParcel(parcel, i);
        parcel.writeByte(this.enabled ? (byte) 1 : 0);
        parcel.writeInt(this.position);
    }
}
