/*
 * Holds a layout holder, a saved-state Bundle and a date picker card in final fields set once by
 * the constructor, and adds no methods of its own.
 */
package ru.telvolin.design;

import android.os.Bundle;

import callbacks.PickerCallbackBase;
import ui.cards.LayoutHolder;

public final class DatePickerCallback implements PickerCallbackBase {
    public final DatePickerMTSModalCard card;
    public final LayoutHolder binding;
    public final Bundle savedState;

    public DatePickerCallback(LayoutHolder layoutHolder, Bundle bundle, DatePickerMTSModalCard card) {
        this.card = card;
        this.binding = layoutHolder;
        this.savedState = bundle;
    }
}
