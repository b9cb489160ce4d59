/*
 * Turns a list of text items into a scrolling column whose middle row is the selection. fillRows
 * mirrors the items into padded TextView rows. The selection changes in two ways: setSelection
 * scrolls and always reports, while a lifted finger records the scroll position and posts the
 * settle check. A then derives the row from scrollY and reports only a change. paintRows recolours
 * the rows from selectedIndex after each change.
 */
package ru.telvolin.design.wheel.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.ViewCompat
import ru.telvolin.design.TouchInterceptListener
import ru.telvolin.design.WidgetAccessibilityDelegate
import wheel.WheelItem
import wheel.tasks.ScrollStateTask
import wheel.tasks.ScrollToItemTask
import wheel.tasks.ValueListener

/**
 * Vertical wheel: a scroll view over a column of rows, [Q] empty rows above and below the items,
 * so the selected item sits in the middle row. After a fling the settle check ([K]) snaps to the
 * nearest row and reports it. The one-letter members are the names the wheel tasks use.
 */
open class WheelView(context: Context, attrs: AttributeSet?) : android.widget.ScrollView(context, attrs) {

    /** The column of rows. */
    @JvmField var J: LinearLayout? = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    /** Scroll position seen by the previous settle check. */
    @JvmField var L: Int = 0

    /** Row height in pixels. */
    @JvmField var O: Int = (40 * resources.displayMetrics.density).toInt()

    /** Empty rows above and below the items. */
    @JvmField var Q: Int = V

    /** Settle check, run until the scroll stops. */
    @JvmField val K: Runnable = ScrollStateTask(this, 2)

    /** Label the accessibility delegate puts before the selected item. */
    var label: String = ""
        set(value) { field = value; ViewCompat.setAccessibilityDelegate(this, WidgetAccessibilityDelegate(value, this, 2)) }

    private var listener: ValueListener? = null

    var items: List<WheelItem> = emptyList()
        set(value) {
            field = value
            // Keeps the selection inside the new list without reporting it: with index 7, a new
            // 5-item list moves it to 4, and an empty list gives 0.
            selectedIndex = selectedIndex.coerceIn(0, (value.size - 1).coerceAtLeast(0))
            fillRows()
        }

    var selectedIndex: Int = 0
        private set

    /** Text of the selected item, or null while the wheel is empty. */
    val selectedItem: String?
        get() = items.getOrNull(selectedIndex)?.text

    init {
        isVerticalScrollBarEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        // J is added once here; fillRows only swaps its children.
        addView(J)
        setOnTouchListener(TouchInterceptListener(2))
        // Installed with the empty initial label; assigning label replaces this delegate.
        ViewCompat.setAccessibilityDelegate(this, WidgetAccessibilityDelegate(label, this, 2))
    }

    fun setOnWheelViewListener(listener: ValueListener?) {
        this.listener = listener
    }

    /** Selects the item at [index] (ignored when out of range) and scrolls to it. */
    fun setSelection(index: Int) {
        // Out-of-range indices, including any index on an empty wheel, are dropped before any
        // state changes.
        if (index !in items.indices) return
        selectedIndex = index
        paintRows()
        // The scroll is posted and runs after this call returns, while selectedIndex and the row
        // colours change at once.
        post(ScrollToItemTask(this, index, 2))
        // Reports even when the index is unchanged or the call comes from code, unlike A. A caller
        // that sets the selection from its own listener must guard against re-entry, as DatePicker
        // does with its updating flag.
        listener?.onValueChanged(index, items[index])
    }

    /** Selects the first item whose text is [text]; an unknown text changes nothing. */
    fun setSelection(text: String) {
        val index = items.indexOfFirst { it.text == text }
        if (index >= 0) setSelection(index)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to Q blank rows on each side plus the middle row: with O = 80 px and Q
        // = 1 the wheel is 240 px tall, whatever the parent asks.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(O * (Q * 2 + 1), MeasureSpec.EXACTLY))
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Only the end of a touch starts the settle check; every event still reaches ScrollView,
        // so dragging and flinging work as usual.
        if (ev.action == MotionEvent.ACTION_UP) y(this)
        return super.onTouchEvent(ev)
    }

    /** Scrolls so that the row at offset [y] is in the middle. */
    fun u(y: Int) {
        smoothScrollTo(0, y)
    }

    /** Takes the row under the middle as the selection and reports it. */
    fun A() {
        // Avoids dividing by a zero row height and selecting from an empty list.
        if (items.isEmpty() || O <= 0) return
        // Adding half a row rounds to the nearest row. With Q blank rows above the items,
        // scrolling to index × O centres that item, so the offset maps straight to the item index:
        // with O = 80, scrollY 130 gives (130 + 40) / 80 = 2.
        val index = ((scrollY + O / 2) / O).coerceIn(0, items.size - 1)
        if (index != selectedIndex) {
            selectedIndex = index
            paintRows()
            listener?.onValueChanged(index, items[index])
        }
    }

    private fun fillRows() {
        val column = J ?: return
        column.removeAllViews()
        // The blank rows at each end let the first and last item reach the middle row.
        repeat(Q) { column.addView(row("")) }
        items.forEach { column.addView(row(it.text)) }
        repeat(Q) { column.addView(row("")) }
        paintRows()
    }

    private fun row(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        // Every row is exactly O tall, which the arithmetic in A and the fixed height in onMeasure
        // assume.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, O)
    }

    private fun paintRows() {
        val column = J ?: return
        // Child i shows item i − Q; the blank rows map outside the item range and so always stay
        // grey.
        for (i in 0 until column.childCount) {
            (column.getChildAt(i) as TextView).setTextColor(if (i - Q == selectedIndex) Color.BLACK else Color.GRAY)
        }
    }

    companion object {
        /** Default count of empty rows around the items. */
        @JvmField val V = 1
        @JvmField val DEFAULT_FLAGS = 0

        /** A touch ended: start the settle check. */
        @JvmStatic fun y(view: WheelView) {
            // L takes the scroll position when the finger lifts, as the baseline for the settle
            // check posted 50 ms later.
            view.L = view.scrollY
            view.postDelayed(view.K, 50L)
        }

        /** Take the current row as the selection. */
        @JvmStatic fun x(view: WheelView) {
            view.A()
        }
    }
}
