/*
 * Parcels Input's state after the superclass part: five strings, then six ints. The parcel
 * constructor reads them back in exactly that order, so adding or moving a field means changing
 * both lists together. The int fields carry enum ordinals that the fromOrdinal extensions turn
 * back into constants.
 */
package ru.telvolin.design;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Input's saved state: the label and text strings and the enum ordinals, plus the cursor position
 * kept across focus changes.
 */
public final class InputSavedState extends View.BaseSavedState {
    public String bottomLabel = "";
    public String text = "";
    public String hint = "";
    public String topLabel = "";
    public String optionalLabel = "";
    public int textType;
    public int size;
    public int actionType;
    public int backgroundType;
    public int state;
    /**
     * Starts at -1 in a state built from superState; only a parceled value replaces it.
     */
    public int restoredCursorState = -1;

    public InputSavedState(Parcelable superState) {
        super(superState);
    }

    public InputSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // readString returns what was written, so a null written out comes back as null despite
        // the "" initialisers.
        bottomLabel = in.readString();
        text = in.readString();
        hint = in.readString();
        topLabel = in.readString();
        optionalLabel = in.readString();
        textType = in.readInt();
        size = in.readInt();
        actionType = in.readInt();
        backgroundType = in.readInt();
        state = in.readInt();
        restoredCursorState = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(bottomLabel);
        out.writeString(text);
        out.writeString(hint);
        out.writeString(topLabel);
        out.writeString(optionalLabel);
        out.writeInt(textType);
        out.writeInt(size);
        out.writeInt(actionType);
        out.writeInt(backgroundType);
        out.writeInt(state);
        out.writeInt(restoredCursorState);
    }

    /**
     * ClassLoaderCreator lets the framework supply its loader to BaseSavedState, and the plain
     * createFromParcel falls back to null.
     */
    public static final Parcelable.ClassLoaderCreator<InputSavedState> CREATOR = new Parcelable.ClassLoaderCreator<InputSavedState>() {
        @Override
        public InputSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new InputSavedState(in, loader);
        }

        @Override
        public InputSavedState createFromParcel(Parcel in) {
            return new InputSavedState(in, null);
        }

        @Override
        public InputSavedState[] newArray(int size) {
            return new InputSavedState[size];
        }
    };
}
