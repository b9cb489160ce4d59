/*
 * Scans InputActionType.values() for the constant whose ordinal equals the argument and returns
 * it. An out-of-range value, such as a negative one, yields NONE instead of an exception.
 */
package ru.telvolin.design;

public final class InputActionTypeMapper {
    public static InputActionType fromOrdinal(int i) {
        InputActionType[] values = InputActionType.values();
        int length = values.length;
        int i2 = 0;
        while (true) {
            if (i2 < length) {
                InputActionType inputActionType = values[i2];
                if (inputActionType.ordinal() == i) {
                    return inputActionType;
                }
                i2++;
            } else {
                return InputActionType.NONE;
            }
        }
    }
}
