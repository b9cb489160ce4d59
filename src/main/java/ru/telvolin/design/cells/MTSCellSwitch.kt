package ru.telvolin.design.cells

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.telvolin.who_calls.R
import ru.telvolin.design.Switch
import ta.SwitchSavedState

//
// Switch cell
//

/** Cell view that contains switch view at right side of the cell. */
open class MTSCellSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MTSCell(context, attrs, defStyle) {
    /** Inner switch view. */
    lateinit var switchView: Switch

    /** Current checked state of inner switch view. */
    var isSwitchChecked: Boolean = false
        set(value) {
            field = value
            // The view is looked up by id, so this does nothing while the switch is not yet
            // attached. The value is still stored.
            val switchView = findViewById<Switch>(R.id.cellSwitch)
            switchView?.isChecked = value
        }

    /** Current state of switch view. */
    var isSwitchEnabled: Boolean
        get() = switchView.isEnabled
        set(value) {
            val switchView = findViewById<Switch>(R.id.cellSwitch)
            switchView?.isEnabled = value
        }

    /** Listener that notifies subscriber about state of the switch view. */
    private var checkedChangeListener: ((Boolean) -> Unit)? = null

    override fun initView() {
        super.initView()
        // inflate template of switch cell
        val layoutInflater = LayoutInflater.from(context)
        // The template root must be a Switch, or this cast throws. Reading switchView before this
        // line throws for an uninitialized lateinit.
        switchView = layoutInflater.inflate(R.layout.mts_cell_switch, null, false) as Switch

        // use this template as switch view
        binding.containerAccessory.addView(switchView)
        // The listener is attached only when this posted task runs. Checked changes made before
        // then, such as those from attributes, do not notify.
        Handler(Looper.getMainLooper()).post {
            switchView.setOnCheckedChangeListener { _, isChecked ->
                isSwitchChecked = isChecked
                checkedChangeListener?.invoke(isChecked)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SwitchSavedState) {
            super.onRestoreInstanceState(state.superState)
            this.isSwitchChecked = state.isSwitchChecked
            this.isSwitchEnabled = state.isSwitchEnabled
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable = SwitchSavedState(super.onSaveInstanceState()).apply {
        this.isSwitchChecked = this@MTSCellSwitch.isSwitchChecked
        this.isSwitchEnabled = this@MTSCellSwitch.isSwitchEnabled
    }

    override fun readAttributes(context: Context, attrs: AttributeSet?) {
        super.readAttributes(context, attrs)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MTSCellSwitch)
        try {
            // Defaults are enabled and unchecked when the attributes are absent.
            this.isSwitchEnabled = typedArray.getBoolean(R.styleable.MTSCellSwitch_mtsCellSwitchIsEnabled, true)
            this.isSwitchChecked = typedArray.getBoolean(R.styleable.MTSCellSwitch_mtsCellSwitchIsChecked, false)
        } finally {
            typedArray.recycle()
        }
    }

    // region listeners

    /** Subscribe [listener] to changing inner switch view state. */
    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        // This replaces any earlier listener. Only one is kept.
        checkedChangeListener = listener
    }

    // endregion
}
