/*
 * Maps an int ordinal back to a ButtonTypeState constant by comparing it, one at a time, against
 * the ordinal() of nine named constants. Because the match goes by ordinal(), the result follows
 * the enum's declaration order rather than a fixed number table. A value that matches none of the
 * nine falls back to PRIMARY.
 */
package ru.telvolin.design;

public final class ButtonTypeStateMapper {
    public static ButtonTypeState fromOrdinal(int i) {
        // PRIMARY is tested first and is also kept as the fallback returned at the very end.
        ButtonTypeState buttonTypeState = ButtonTypeState.PRIMARY;
        if (i == buttonTypeState.ordinal()) {
            return buttonTypeState;
        }
        ButtonTypeState buttonTypeState2 = ButtonTypeState.PRIMARY_ALTERNATIVE;
        if (i == buttonTypeState2.ordinal()) {
            return buttonTypeState2;
        }
        ButtonTypeState buttonTypeState3 = ButtonTypeState.SECONDARY;
        if (i == buttonTypeState3.ordinal()) {
            return buttonTypeState3;
        }
        ButtonTypeState buttonTypeState4 = ButtonTypeState.GHOST;
        if (i == buttonTypeState4.ordinal()) {
            return buttonTypeState4;
        }
        ButtonTypeState buttonTypeState5 = ButtonTypeState.SECONDARY_INVERTED;
        if (i == buttonTypeState5.ordinal()) {
            return buttonTypeState5;
        }
        ButtonTypeState buttonTypeState6 = ButtonTypeState.SECONDARY_NEGATIVE;
        if (i == buttonTypeState6.ordinal()) {
            return buttonTypeState6;
        }
        ButtonTypeState buttonTypeState7 = ButtonTypeState.SECONDARY_NEGATIVE_INVERTED;
        if (i == buttonTypeState7.ordinal()) {
            return buttonTypeState7;
        }
        ButtonTypeState buttonTypeState8 = ButtonTypeState.ALWAYS_WHITE;
        if (i == buttonTypeState8.ordinal()) {
            return buttonTypeState8;
        }
        ButtonTypeState buttonTypeState9 = ButtonTypeState.BLUR;
        // BLUR is the last constant tested. A miss here, such as -1 or a value past the last
        // ordinal, returns PRIMARY instead of throwing.
        return i == buttonTypeState9.ordinal() ? buttonTypeState9 : buttonTypeState;
    }
}
