/*
 * Adds a minus/plus stepper to the cell's accessory container and keeps the shown counter in step
 * with the value property. Taps change value by one and then call the single registered listener.
 * Setting value in code, from attributes or from restored state updates the counter text but never
 * calls the listener.
 */
package ru.telvolin.design.cells

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.telvolin.who_calls.R
import ta.StepperSavedState

//
// Stepper cell
//

/** Cell view that contains stepper value selector. */
open class MTSCellStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MTSCell(context, attrs, defStyle) {
    /** Current selected stepper value. */
    var value: Int = 0
        set(value) {
            field = value
            // Looked up by ID on each set, so before initView adds the stepper layout the counter
            // is null and only the field changes.
            val stepperViewCounter = findViewById<View>(R.id.stepperCellCounter) as? TextView
            stepperViewCounter?.text = value.toString()
        }

    /** Listener that notifies subscribers about changing stepper value. */
    private var valueChangeListener: ((Int) -> Unit)? = null

    override fun initView() {
        super.initView()
        // inflate template of stepper cell
        val layoutInflater = LayoutInflater.from(context)
        val stepperView = layoutInflater.inflate(R.layout.mts_cell_stepper, null, false)

        // subscribe on stepper events
        val stepperViewCounter = stepperView.findViewById<View>(R.id.stepperCellCounter) as? TextView
        stepperView.findViewById<View>(R.id.stepperCellMinus).setOnClickListener {
            // Goes through the setter, which already writes the counter; e.g. value 3 becomes 2,
            // the counter shows 2 and the listener receives 2.
            value--
            stepperViewCounter?.text = value.toString()
            valueChangeListener?.invoke(value)
        }
        stepperView.findViewById<View>(R.id.stepperCellPlus).setOnClickListener {
            value++
            stepperViewCounter?.text = value.toString()
            valueChangeListener?.invoke(value)
        }

        // use this template as stepper view
        binding.containerAccessory.addView(stepperView)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is StepperSavedState) {
            super.onRestoreInstanceState(state.superState)
            this.value = state.value
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Only value is stored, wrapped around the parent state; restore reads it back through the
     * setter.
     */
    override fun onSaveInstanceState(): Parcelable = StepperSavedState(super.onSaveInstanceState()).apply {
        this.value = this@MTSCellStepper.value
    }

    override fun readAttributes(context: Context, attrs: AttributeSet?) {
        super.readAttributes(context, attrs)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MTSCellStepper)
        try {
            this.value = typedArray.getInteger(R.styleable.MTSCellStepper_mtsCellStepperValue, 0)
        } finally {
            typedArray.recycle()
        }
    }

    // region listeners

    /** Subscribe [listener] to changing stepper value events. */
    fun setOnValueChangeListener(listener: (Int) -> Unit) {
        // Replaces any earlier listener, since only one is kept.
        valueChangeListener = listener
    }

    // endregion
}
