/*
 * Builds each cell view from a synthetic AttributeSet, attaches it through ControlHost so it is
 * measured and laid out, then checks what it shows and how it reacts to clicks and property
 * changes. Every test first gets its own activity from ControlHost.activity(), and show adds each
 * cell to that activity's single FrameLayout. Expected values follow from the attributes passed
 * in. For example, a stepper value of "2" yields 3, 2, 1 after plus, minus, minus. Some checks
 * drain the main looper first, because a cell does part of its wiring in a posted task.
 */
package ru.telvolin.design

import android.app.Application
import android.os.Looper
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvolin.who_calls.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvolin.design.ControlHost.attrs
import ru.telvolin.design.ControlHost.show
import ru.telvolin.design.cells.MTSCellActions
import ru.telvolin.design.cells.MTSCellBadge
import ru.telvolin.design.cells.MTSCellCounterWithData
import ru.telvolin.design.cells.MTSCellRightIcon
import ru.telvolin.design.cells.MTSCellRightTitles
import ru.telvolin.design.cells.MTSCellStepper
import ru.telvolin.design.cells.MTSCellSwitch
import ru.telvolin.design.cells.special.HistoryOperationCell
import ru.telvolin.design.cells.special.StepperCell
import ru.telvolin.design.enum_.CounterType
import ru.telvolin.design.enum_.HistoryOperationCellType
import ru.telvolin.design.enum_.StepperCellSize

/** MTSCell's kinds, StepperCell and HistoryOperationCell built from layout attributes, in an activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CellsTest {

    /**
     * Returns the text only while the view is VISIBLE and null otherwise, so one assertEquals
     * checks both that the block is shown and what it says.
     */
    private fun TextView.shown() = if (visibility == View.VISIBLE) text.toString() else null

    @Test
    fun cellKindsShowTheirRightBlockFromAttributesAndReportClicks() {
        // One fresh activity per test. Every cell below is added to the same content frame and
        // laid out there.
        val activity = ControlHost.activity()

        // The stepper starts from the attribute value 2. The listener is set after construction,
        // so the starting value does not show up in the collected list.
        val stepper = activity.show(MTSCellStepper(activity, attrs(R.attr.mtsCellTitle to "Гости", R.attr.mtsCellStepperValue to "2")))
        val values = mutableListOf<Int>()
        stepper.setOnValueChangeListener { values.add(it) }
        // Plus, then minus twice: 2 → 3 → 2 → 1. Each step reaches the listener once, and the
        // counter text ends on the last value, "1".
        stepper.findViewById<View>(R.id.stepperCellPlus).performClick()
        stepper.findViewById<View>(R.id.stepperCellMinus).performClick()
        stepper.findViewById<View>(R.id.stepperCellMinus).performClick()
        assertEquals(listOf(3, 2, 1), values)
        assertEquals("1", stepper.findViewById<TextView>(R.id.stepperCellCounter).text.toString())

        // The checked state comes from the attribute alone, before any listener is set.
        val switchCell = activity.show(MTSCellSwitch(activity, attrs(R.attr.mtsCellTitle to "Уведомления", R.attr.mtsCellSwitchIsChecked to "true")))
        assertTrue(switchCell.switchView.isChecked)
        // Both the listener and the click come after this idle, so the cell's posted task has
        // already run when the switch is toggled.
        shadowOf(Looper.getMainLooper()).idle() // the cell hooks its listener in a posted task
        val checks = mutableListOf<Boolean>()
        switchCell.setOnCheckedChangeListener { checks.add(it) }
        // The click flips the switch from checked to unchecked, so the listener gets exactly one
        // false and isSwitchChecked then reads false.
        switchCell.switchView.performClick()
        assertEquals(listOf(false), checks)
        assertFalse(switchCell.isSwitchChecked)

        // The counter type is given as the lowercase enum name "secondary", as a layout would; the
        // arrow attribute makes the trailing arrow visible.
        val counter = activity.show(MTSCellCounterWithData(activity, attrs(
            R.attr.mtsCellCounterValue to "5", R.attr.mtsCellCounterData to "Сегодня",
            R.attr.mtsCellCounterType to "secondary", R.attr.mtsCellArrowVisible to "true")))
        assertEquals("5", counter.findViewById<TextView>(R.id.counter).shown())
        assertEquals("Сегодня", counter.findViewById<TextView>(R.id.data).shown())
        // the counter wears the secondary style
        assertEquals(R.drawable.mts_counter_secondary_background,
            shadowOf(counter.findViewById<TextView>(R.id.counter).background).createdFromResId)
        // Setting the type in code restyles the existing counter view. The check reads which
        // resource the background drawable was created from through the Robolectric shadow,
        // instead of comparing drawables.
        counter.counterType = CounterType.PRIMARY
        assertEquals(R.drawable.mts_counter_primary_background,
            shadowOf(counter.findViewById<TextView>(R.id.counter).background).createdFromResId)
        assertEquals(View.VISIBLE, counter.findViewById<View>(R.id.arrow).visibility)

        // Only the plain right title and subtitle are set, so the inverted title view stays GONE.
        val titles = activity.show(MTSCellRightTitles(activity, attrs(R.attr.mtsCellTitleRight to "100 ₽", R.attr.mtsCellSubtitleRight to "в месяц")))
        assertEquals("100 ₽", titles.findViewById<TextView>(R.id.titleRight).shown())
        assertEquals("в месяц", titles.findViewById<TextView>(R.id.subtitleRight).shown())
        assertEquals(View.GONE, titles.findViewById<View>(R.id.titleRightInverted).visibility)

        // The colour is an ARGB hex string, as in XML, and only the text is checked. The getter is
        // nullable; the !! requires a badge view to exist once text is given.
        val badge = activity.show(MTSCellBadge(activity, attrs(R.attr.mtsCellBadgeText to "Новое", R.attr.mtsCellBadgeColor to "#FF00AA00")))
        assertEquals("Новое", badge.getBadgeView()!!.shown())

        // Any drawable reference works here; only the visibility of the right icon view is
        // checked.
        val icon = activity.show(MTSCellRightIcon(activity, attrs(R.attr.mtsCellIcon to "@drawable/ic_mts_history_operation_cell_check")))
        assertEquals(View.VISIBLE, icon.rightIconView()!!.visibility)

        // With only the first action drawable set, the first action shows and the second stays
        // GONE. A handler attached after construction counts one click.
        val actions = activity.show(MTSCellActions(activity, attrs(
            R.attr.mtsCellFirstActionDrawable to "@drawable/ic_mts_history_operation_cell_check")))
        assertEquals(View.VISIBLE, actions.findViewById<View>(R.id.actionFirst).visibility)
        assertEquals(View.GONE, actions.findViewById<View>(R.id.actionSecond).visibility)
        var firstClicks = 0
        actions.onFirstActionClick({ firstClicks++ })
        actions.findViewById<View>(R.id.actionFirst).performClick()
        assertEquals(1, firstClicks)
    }

    @Test
    fun stepperAndHistoryCellsShowTheirValues() {
        val activity = ControlHost.activity()
        // Size "large" maps to StepperCellSize.LARGE. The per-piece price 50 and per-piece weight
        // 0.5 with unit "кг" feed the price and weight labels.
        val stepper = activity.show(StepperCell(activity, attrs(
            R.attr.stepperCellSize to "large", R.attr.stepperCellCounter to "2",
            R.attr.stepperCellPriceForPiece to "50", R.attr.stepperCellTitle to "Вода",
            R.attr.stepperCellWeightAttribute to "кг", R.attr.stepperCellWeightForPiece to "0.5")))
        assertEquals(StepperCellSize.LARGE, stepper.size)
        // While the counter is 2, the price label reads the per-piece amount 50, followed by a
        // space and the rouble sign.
        assertEquals("50 \u20bd", stepper.findViewById<TextView>(R.id.mtsStepperCellPrice).text.toString())
        // The weight is formatted with three decimals and the unit: 0.5 becomes "0.500 кг".
        assertEquals("0.500 кг", stepper.findViewById<TextView>(R.id.mtsStepperCellWeight).shown())
        stepper.findViewById<View>(R.id.mtsStepperCellPlus).performClick()
        assertEquals("3", stepper.findViewById<TextView>(R.id.mtsStepperCellCounter).text.toString())
        // The price property is counter times per-piece price after the plus click: 3 × 50 = 150.
        assertEquals(150f, stepper.price, 0f)
        // A cell built without attributes still takes a counter set in code and shows it in its
        // counter view.
        val coded = activity.show(StepperCell(activity))
        coded.counter = 3
        assertEquals("3", coded.findViewById<TextView>(R.id.mtsStepperCellCounter).text.toString())

        // Type "hold" maps to HistoryOperationCellType.HOLD. The hasCheck and iconId attributes
        // add the check drawable beside the company description and show the operation icon.
        val history = activity.show(HistoryOperationCell(activity, attrs(
            R.attr.historyOperationCellCompany to "Кофейня", R.attr.historyOperationCellSum to "-250 ₽",
            R.attr.historyOperationCellTime to "12:30", R.attr.historyOperationCellType to "hold",
            R.attr.historyOperationCellHasCheck to "true",
            R.attr.historyOperationCellIconId to "@drawable/ic_mts_history_operation_cell_check")))
        assertEquals(HistoryOperationCellType.HOLD, history.type)
        val balance = history.findViewById<TextView>(R.id.cellHistoryOperationBalanceTextView)
        assertEquals("-250 ₽", balance.text.toString())
        // A held operation's sum is drawn in the text_tertiary colour.
        assertEquals(ContextCompat.getColor(activity, R.color.text_tertiary), balance.currentTextColor)
        // Index 0 of compoundDrawablesRelative is the start drawable, so the sum has a leading
        // icon. Index 2, checked below on the description, is the end drawable.
        assertTrue(balance.compoundDrawablesRelative[0] != null)
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.cellHistoryOperationIcon).visibility)
        assertTrue(history.findViewById<TextView>(R.id.cellHistoryOperationCompanyDescriptionTextView).compoundDrawablesRelative[2] != null)
    }

    /** Rule: the stepper cell's counter stays within 0..99, and reaching 0 hides the cell. */
    @Test
    fun stepperCellCounterIsBoundedAndHidesAtZero() {
        val activity = ControlHost.activity()
        // Counter 1 and per-piece price 12.5. Assigning 150 in code is then clamped to the upper
        // bound 99.
        val stepper = activity.show(StepperCell(activity, attrs(R.attr.stepperCellCounter to "1", R.attr.stepperCellPriceForPiece to "12.5")))
        stepper.counter = 150
        assertEquals(99, stepper.counter)
        stepper.counter = 1
        assertEquals(View.VISIBLE, stepper.visibility)
        // One minus from 1 reaches 0. The cell hides itself and its price becomes 0 × 12.5 = 0.
        stepper.findViewById<View>(R.id.mtsStepperCellMinus).performClick()
        assertEquals(0, stepper.counter)
        assertEquals(View.GONE, stepper.visibility)
        assertEquals(0f, stepper.price, 0f)
    }

    /** Attributes read in MTSCell's constructor stay; a stepper cell without a counter shows 1, and shows again above 0. */
    @Test
    fun cellAttributesSurviveTheirOwnInitializersAndStepperCountsFromOne() {
        val activity = ControlHost.activity()
        // The switch is disabled through the attribute; the save and restore round trip below must
        // leave it disabled.
        val switchCell = activity.show(MTSCellSwitch(activity, attrs(R.attr.mtsCellSwitchIsEnabled to "false")))
        assertFalse(switchCell.isSwitchEnabled)
        // saveHierarchyState skips views that have no id, so the cell gets one before the round
        // trip.
        switchCell.id = View.generateViewId()
        val states = SparseArray<Parcelable>()
        switchCell.saveHierarchyState(states)
        switchCell.restoreHierarchyState(states)
        assertFalse(switchCell.switchView.isEnabled)
        // The counter type read from attributes must still be SECONDARY after construction has
        // finished.
        val counter = activity.show(MTSCellCounterWithData(activity, attrs(R.attr.mtsCellCounterType to "secondary")))
        assertEquals(CounterType.SECONDARY, counter.counterType)

        // Without a counter attribute the stepper starts at 1 and is visible.
        val stepper = activity.show(StepperCell(activity, attrs(R.attr.stepperCellTitle to "Вода")))
        assertEquals(1, stepper.counter)
        assertEquals(View.VISIBLE, stepper.visibility)
        // Going to 0 hides the cell; setting 2 afterwards must show it again.
        stepper.counter = 0
        stepper.counter = 2
        assertEquals(View.VISIBLE, stepper.visibility)
    }
}
