/*
 * Maps each RoundButtonSize ordinal to a case number, SMALL as 1 through EXTRA_LARGE as 4, filled
 * once when the class loads.
 */
package ru.telvolin.design;

public /* synthetic */ abstract class RoundButtonSizeSwitchMap {
    public static final int[] $SwitchMap$ru$mts$design$RoundButtonSize;

    static {
        int[] iArr = new int[RoundButtonSize.values().length];
        // NoSuchFieldError is caught for each entry, so a constant absent at run time leaves its
        // slot at 0 instead of failing class initialization.
        try {
            iArr[RoundButtonSize.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RoundButtonSize.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RoundButtonSize.LARGE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RoundButtonSize.EXTRA_LARGE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$ru$mts$design$RoundButtonSize = iArr;
    }
}
