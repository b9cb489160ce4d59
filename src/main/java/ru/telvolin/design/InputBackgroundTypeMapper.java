/*
 * Looks up the InputBackgroundType whose ordinal equals the argument with a linear scan over
 * values(). Any value outside the enum's range, for example 99, returns PRIMARY as the default.
 */
package ru.telvolin.design;

public final class InputBackgroundTypeMapper {
    public static InputBackgroundType fromOrdinal(int i) {
        InputBackgroundType[] values = InputBackgroundType.values();
        int length = values.length;
        int i2 = 0;
        while (true) {
            if (i2 < length) {
                InputBackgroundType inputBackgroundType = values[i2];
                if (inputBackgroundType.ordinal() == i) {
                    return inputBackgroundType;
                }
                i2++;
            } else {
                return InputBackgroundType.PRIMARY;
            }
        }
    }
}
