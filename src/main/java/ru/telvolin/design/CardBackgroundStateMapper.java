/*
 * Turns an int into the CardBackgroundState constant with that ordinal by scanning values() in
 * declaration order. When no constant matches, as with -1, it returns WHITE instead of throwing.
 */
package ru.telvolin.design;

public final class CardBackgroundStateMapper {
    public static CardBackgroundState fromOrdinal(int i) {
        CardBackgroundState[] values = CardBackgroundState.values();
        int length = values.length;
        int i2 = 0;
        while (true) {
            if (i2 < length) {
                CardBackgroundState cardBackgroundState = values[i2];
                if (cardBackgroundState.ordinal() == i) {
                    return cardBackgroundState;
                }
                i2++;
            } else {
                return CardBackgroundState.WHITE;
            }
        }
    }
}
