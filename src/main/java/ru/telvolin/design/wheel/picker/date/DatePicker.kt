/*
 * Keeps one selected date inside adjustable bounds and mirrors it on three wheels. Every entry
 * point funnels into select: user scrolls, bound setters and selected-value setters all go through
 * it. select clamps the year, then the month, then the day, stores them, refills each wheel and
 * reports the result. The updating flag, shared with fill, stops the wheels' own change reports
 * from re-entering select.
 */
package ru.telvolin.design.wheel.picker.date

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import callbacks.PickerCallbackBase
import ru.telvolin.design.wheel.view.WheelView
import wheel.TextItem
import wheel.WheelItem
import wheel.tasks.ValueListener

/**
 * Three wheels: day, month, year. The bounds cut the wheels: the months before the minimum month
 * exist only outside the minimum year, the days before the minimum day only outside the minimum
 * year and month (likewise for the maximum). The day wheel follows the month's length.
 */
class DatePicker(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val dayView = WheelView(context, null)
    val monthView = WheelView(context, null)
    val yearView = WheelView(context, null)

    private var minYear = 1900
    private var maxYear = 2100
    private var minMonth = DateMonth.JANUARY
    private var maxMonth = DateMonth.DECEMBER
    private var minDay = 1
    private var maxDay = 31

    var day: Int = 1
        private set
    var month: DateMonth = DateMonth.JANUARY
        private set
    var year: Int = minYear
        private set

    private var callback: PickerCallbackBase? = null

    /** Set while the wheels are refilled, so their own reports are ignored. */
    private var updating = false

    init {
        orientation = HORIZONTAL
        listOf(dayView, monthView, yearView).forEach {
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        dayView.label = "День"
        monthView.label = "Месяц"
        yearView.label = "Год"
        // Day and year rows are the numbers as text, so toInt recovers them; the month row is
        // matched back by title, so titles must stay unique.
        dayView.setOnWheelViewListener(ValueListener { _, item -> if (!updating) select(year, month, item.text.toInt()) })
        monthView.setOnWheelViewListener(ValueListener { _, item ->
            if (!updating) select(year, DateMonth.values().first { it.title == item.text }, day)
        })
        yearView.setOnWheelViewListener(ValueListener { _, item -> if (!updating) select(item.text.toInt(), month, day) })
        // No callback is set yet, so this only fills the wheels with the defaults: 1 January 1900.
        select(year, month, day)
    }

    fun setDataSelectListener(callback: PickerCallbackBase?) {
        this.callback = callback
    }

    /**
     * Each bound setter reclamps the current date at once and reports it to the callback, even
     * when nothing moved.
     */
    fun setMinYear(year: Int) { minYear = year; select(this.year, month, day) }
    fun setMaxYear(year: Int) { maxYear = year; select(this.year, month, day) }
    fun setMinMonth(month: DateMonth) { minMonth = month; select(year, this.month, day) }
    fun setMaxMonth(month: DateMonth) { maxMonth = month; select(year, this.month, day) }
    fun setMinDay(day: Int) { minDay = day; select(year, month, this.day) }
    fun setMaxDay(day: Int) { maxDay = day; select(year, month, this.day) }

    fun setSelectedYear(year: Int) = select(year, month, day)
    fun setSelectedMonth(month: DateMonth) = select(year, month, day)
    fun setSelectedDay(day: Int) = select(year, month, day)

    /** Months the month wheel offers in [year]. */
    fun monthsOf(year: Int): List<DateMonth> = DateMonth.values().filter {
        (year != minYear || it >= minMonth) && (year != maxYear || it <= maxMonth)
    }

    /** Days the day wheel offers in [month] of [year]. */
    fun daysOf(year: Int, month: DateMonth): IntRange {
        val first = if (year == minYear && month == minMonth) minDay else 1
        val last = if (year == maxYear && month == maxMonth) minOf(maxDay, month.days(year)) else month.days(year)
        return first..last
    }

    /** Clamps the date into the bounds, refills the wheels and tells the callback. */
    private fun select(year: Int, month: DateMonth, day: Int) {
        // maxOf keeps the range non-empty when maxYear is below minYear, so coerceIn does not
        // throw: with 2000 and 1990 the year becomes 2000.
        val y = year.coerceIn(minYear, maxOf(minYear, maxYear))
        // monthsOf is empty only when the two bound years coincide and minMonth comes after
        // maxMonth; the requested month is then kept.
        val months = monthsOf(y).ifEmpty { listOf(month) }
        // A month outside the list snaps to the nearer end: with minYear 2000 and minMonth MARCH,
        // January 2000 becomes March. A month past the end becomes the last one.
        val m = months.firstOrNull { it == month } ?: if (month < months.first()) months.first() else months.last()
        val days = daysOf(y, m)
        // Example: 31 February 2023 has days 1..28 and becomes 28. When minDay exceeds the month's
        // length the range is empty, the day is kept and the day wheel gets no rows.
        val d = if (days.isEmpty()) day else day.coerceIn(days.first, days.last)
        this.year = y
        this.month = m
        this.day = d
        fill(yearView, (minYear..maxOf(minYear, maxYear)).map { it.toString() }, y.toString())
        fill(monthView, months.map { it.title }, m.title)
        fill(dayView, days.map { it.toString() }, d.toString())
        // Fired on every select, programmatic ones included; the arguments go day, month, year.
        callback?.onDateSelected(d, m, y)
    }

    private fun fill(wheel: WheelView, texts: List<String>, selected: String) {
        updating = true
        // Rows are rebuilt only when the texts differ, because assigning items recreates every row
        // view.
        if (wheel.items.map(WheelItem::text) != texts) wheel.items = texts.map { TextItem(it) }
        // setSelection reports to the wheel's listener before returning, so updating must still be
        // true here.
        wheel.setSelection(selected)
        updating = false
    }
}
