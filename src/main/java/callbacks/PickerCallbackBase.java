/*
 * A callback with a no-op default, so implementers need not override it.
 */
package callbacks;

import ru.telvolin.design.wheel.picker.date.DateMonth;

/** Told by a DatePicker when its selected date changes; the default ignores it. */
public interface PickerCallbackBase {
    default void onDateSelected(int day, DateMonth month, int year) {
    }
}
