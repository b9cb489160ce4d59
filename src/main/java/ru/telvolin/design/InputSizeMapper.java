/*
 * Returns the InputSize constant whose ordinal matches the argument, scanning values() in order.
 * Any unmatched value, including negatives, maps to LARGE.
 */
package ru.telvolin.design;

public final class InputSizeMapper {
    public static InputSize fromOrdinal(int i) {
        InputSize[] values = InputSize.values();
        int length = values.length;
        int i2 = 0;
        while (true) {
            if (i2 < length) {
                InputSize inputSize = values[i2];
                if (inputSize.ordinal() == i) {
                    return inputSize;
                }
                i2++;
            } else {
                return InputSize.LARGE;
            }
        }
    }
}
