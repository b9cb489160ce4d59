/*
 * Saves a stepper's texts, counter settings and label across state restoration, on top of the
 * superclass state. writeToParcel writes four strings, six ints and then one more string in a
 * fixed order. The parcel constructor reads them back in exactly that order, so adding or moving a
 * field means changing both. Each String field starts as "", and a null read from the parcel also
 * becomes "", so the strings are non-null once either constructor finishes.
 */
package ru.telvolin.design;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StepperSavedState extends View.BaseSavedState {
    /**
     * The two-argument createFromParcel forwards the class loader to the superclass; the
     * one-argument form passes null.
     */
    public static final Parcelable.ClassLoaderCreator<StepperSavedState> CREATOR = new Parcelable.ClassLoaderCreator<StepperSavedState>() {
        @Override
        public StepperSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new StepperSavedState(parcel, classLoader);
        }

        @Override
        public StepperSavedState createFromParcel(Parcel parcel) {
            return new StepperSavedState(parcel, null);
        }

        @Override
        public StepperSavedState[] newArray(int size) {
            return new StepperSavedState[size];
        }
    };
    /**
     * The six int fields are copied as they are; this class does not check them against each
     * other, so count 12 with maxCount 10 round-trips unchanged.
     */
    public int count;
    public String label;
    public int maxCount;
    public int maximum;
    public int minCount;
    public int minimum;
    public String price;
    public int step;
    public String subtitle;
    public String title;
    public String weight;

    public StepperSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        Intrinsics.checkNotNullParameter(parcel, "source");
        this.title = "";
        this.price = "";
        this.weight = "";
        this.subtitle = "";
        this.label = "";
        // readString returns null when null was written, and that becomes "". So a title that was
        // null when saved comes back as an empty string.
        String readString = parcel.readString();
        this.title = readString == null ? "" : readString;
        String readString2 = parcel.readString();
        this.price = readString2 == null ? "" : readString2;
        String readString3 = parcel.readString();
        this.weight = readString3 == null ? "" : readString3;
        String readString4 = parcel.readString();
        this.subtitle = readString4 == null ? "" : readString4;
        this.count = parcel.readInt();
        this.minCount = parcel.readInt();
        this.maxCount = parcel.readInt();
        this.step = parcel.readInt();
        this.minimum = parcel.readInt();
        this.maximum = parcel.readInt();
        // The label is read last because writeToParcel writes it after the six ints.
        String readString5 = parcel.readString();
        this.label = readString5 != null ? readString5 : "";
    }

    /**
     * Builds the state from the superclass state; the strings start as "" and the ints as 0 until
     * they are assigned.
     */
    public StepperSavedState(Parcelable parcelable) {
        super(parcelable);
        this.title = "";
        this.price = "";
        this.weight = "";
        this.subtitle = "";
        this.label = "";
    }

    @Override // android.view.View.BaseSavedState
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        super.writeToParcel(parcel, i);
        // writeString accepts null, so a field set to null after construction is written as null
        // and later read back as "".
        parcel.writeString(this.title);
        parcel.writeString(this.price);
        parcel.writeString(this.weight);
        parcel.writeString(this.subtitle);
        parcel.writeInt(this.count);
        parcel.writeInt(this.minCount);
        parcel.writeInt(this.maxCount);
        parcel.writeInt(this.step);
        parcel.writeInt(this.minimum);
        parcel.writeInt(this.maximum);
        parcel.writeString(this.label);
    }
}
