/*
 * Carries a cell's mode flags, padding, separator, titles, avatar and left content through a
 * Parcel when view state is saved. writeToParcel and the private constructor must list the
 * fourteen values in the same order and with the same types. Both enums go out as ordinals and
 * come back by indexing values(), so each enum's constant order is part of the format.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import ru.telvolin.design.enum_.CellHorizontalPadding;
import ru.telvolin.design.enum_.CellLeftContentType;

/**
 * Saved state of an MTSCell. The enums travel as ordinals; avatarPlaceholder is not kept.
 */
public class CellSavedState extends View.BaseSavedState {
    public boolean editingMode;
    /**
     * These initial values apply when the state is built from a parent state and the fields are
     * never assigned: added, DP_20 padding, EMPTY left content.
     */
    public boolean isAdded = true;
    public boolean titlesInvertedMode;
    public CellHorizontalPadding cellHorizontalPadding = CellHorizontalPadding.DP_20;
    public boolean useSeparator;
    public String title;
    public int titleColor;
    public String subtitle;
    public int subtitleColor;
    public String avatarText;
    public int avatarBackground;
    public CellLeftContentType leftContentType = CellLeftContentType.EMPTY;
    public int leftDrawable;
    public int leftIconCustomBackground;

    public CellSavedState(Parcelable superState) {
        super(superState);
    }

    private CellSavedState(Parcel in) {
        // Unlike the other saved states, this one uses the plain Creator and the one-argument
        // parent constructor, so no class loader is passed for the parent state.
        super(in);
        editingMode = in.readInt() != 0;
        isAdded = in.readInt() != 0;
        titlesInvertedMode = in.readInt() != 0;
        // An ordinal outside the enum throws ArrayIndexOutOfBoundsException; a null enum field
        // makes writeToParcel throw when it calls ordinal().
        cellHorizontalPadding = CellHorizontalPadding.values()[in.readInt()];
        useSeparator = in.readInt() != 0;
        title = in.readString();
        titleColor = in.readInt();
        subtitle = in.readString();
        subtitleColor = in.readInt();
        avatarText = in.readString();
        avatarBackground = in.readInt();
        leftContentType = CellLeftContentType.values()[in.readInt()];
        leftDrawable = in.readInt();
        leftIconCustomBackground = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(editingMode ? 1 : 0);
        out.writeInt(isAdded ? 1 : 0);
        out.writeInt(titlesInvertedMode ? 1 : 0);
        out.writeInt(cellHorizontalPadding.ordinal());
        out.writeInt(useSeparator ? 1 : 0);
        out.writeString(title);
        out.writeInt(titleColor);
        out.writeString(subtitle);
        out.writeInt(subtitleColor);
        out.writeString(avatarText);
        out.writeInt(avatarBackground);
        out.writeInt(leftContentType.ordinal());
        out.writeInt(leftDrawable);
        out.writeInt(leftIconCustomBackground);
    }

    public static final Parcelable.Creator<CellSavedState> CREATOR = new Parcelable.Creator<CellSavedState>() {
        @Override
        public CellSavedState createFromParcel(Parcel in) {
            return new CellSavedState(in);
        }

        @Override
        public CellSavedState[] newArray(int size) {
            return new CellSavedState[size];
        }
    };
}
