/*
 * Builds three int tables indexed by enum ordinal, each filled once in the static initializer when
 * the class first loads. A constant with no entry here keeps the default value 0.
 */
package ru.telvolin.design;

/**
 * Lookup tables mapping enum ordinals to switch case indices.
 */
public /* synthetic */ abstract class InputTextTypeSwitchMap {
    /**
     * MONEY through PASSWORD map to 1 through 6, so a switch on a text type picks its case by
     * these numbers.
     */
    public static final int[] $SwitchMap$ru$mts$design$InputTextType;
    /**
     * Only ERROR gets 1, so every other state lands on 0.
     */
    public static final int[] $SwitchMap$ru$mts$design$InputState;
    /**
     * Only END gets 1, so every other hint position lands on 0.
     */
    public static final int[] $SwitchMap$ru$mts$design$Input$InputCurrencyHintPosition;

    static {
        int[] iArr = new int[InputTextType.values().length];
        // NoSuchFieldError is caught for each entry, so a constant absent from the enum at run
        // time leaves its slot at 0 instead of failing class initialization.
        try {
            iArr[InputTextType.MONEY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[InputTextType.PHONE_NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[InputTextType.DATE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[InputTextType.DECIMAL.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[InputTextType.TEXT.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[InputTextType.PASSWORD.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$ru$mts$design$InputTextType = iArr;
        int[] iArr2 = new int[InputState.values().length];
        try {
            iArr2[InputState.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$ru$mts$design$InputState = iArr2;
        int[] iArr3 = new int[Input.InputCurrencyHintPosition.values().length];
        try {
            iArr3[Input.InputCurrencyHintPosition.END.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$ru$mts$design$Input$InputCurrencyHintPosition = iArr3;
    }

}
