/*
 * Shows a 24-hour time on two wheels, each filled once from the factory's zero-padded rows. The
 * time is read back on demand through hour and minute. One shared listener fires when either wheel
 * changes, so the callback takes no arguments and reads those properties itself.
 */
package ru.telvolin.design.wheel.picker.time

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ru.telvolin.design.wheel.view.WheelView
import wheel.TextItem
import wheel.tasks.ValueListener

/** Two wheels, hours 00–23 and minutes 00–59. */
class TimePicker(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val factory = TimeItemsFactory()
    val hourView = WheelView(context, null)
    val minuteView = WheelView(context, null)

    private var listener: (() -> Unit)? = null

    /**
     * "07" turns back into 7 through toInt; an empty wheel reads as 0.
     */
    val hour: Int get() = hourView.selectedItem?.toInt() ?: 0
    val minute: Int get() = minuteView.selectedItem?.toInt() ?: 0

    init {
        orientation = HORIZONTAL
        addView(hourView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(minuteView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        hourView.label = "Часы"
        minuteView.label = "Минуты"
        hourView.items = factory.hours.map { TextItem(it) }
        minuteView.items = factory.minutes.map { TextItem(it) }
        val changed = ValueListener { _, _ -> listener?.invoke() }
        hourView.setOnWheelViewListener(changed)
        minuteView.setOnWheelViewListener(changed)
    }

    /** [listener] runs whenever either wheel changes. */
    fun setTimeSelectListener(listener: () -> Unit) {
        this.listener = listener
    }
}

/** The wheel rows and the row positions of a chosen time (out-of-range values are clamped). */
class TimeItemsFactory {
    /**
     * Position equals value because both lists start at 0: hour 9 sits at index 9.
     */
    val hours: List<String> = (0..23).map { "%02d".format(it) }
    val minutes: List<String> = (0..59).map { "%02d".format(it) }

    var hourPosition: Int = 0
        private set
    var minutePosition: Int = 0
        private set

    fun selectHour(hour: Int) {
        // Out-of-range input is clamped, not rejected: 25 becomes 23 and -1 becomes 0.
        hourPosition = hour.coerceIn(0, 23)
    }

    fun selectMinute(minute: Int) {
        minutePosition = minute.coerceIn(0, 59)
    }
}
