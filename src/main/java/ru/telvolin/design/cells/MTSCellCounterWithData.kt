/*
 * Shows a cell with a counter label, a data text and an optional arrow, which initView inflates
 * into the content container. Each property setter stores its value and at once updates the
 * matching child view found by id, so a setter that runs before that view exists only changes the
 * field. readAttributes fills all five properties from XML. The save/restore pair carries them
 * across recreation and reapplies them through the setters.
 */
package ru.telvolin.design.cells

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvolin.who_calls.R
import ru.telvolin.design.enum_.CounterType
import savedstate.MTSCellCounterState
import res.attrs.StyleableAttrs
import views.TextViewUtils

/**
 * Mts cell counter with data
 */
@SuppressLint("RestrictedApi")
open class MTSCellCounterWithData @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MTSCell(context, attrs, defStyle) {

    override fun initView() {
        super<MTSCell>.initView()
        val actionView = LayoutInflater.from(context).inflate(R.layout.mts_cell_counter, null, false)
        binding.contentContainer.addView(actionView)
    }

    var counter: String? = null
        set(value) {
            field = value
            (findViewById<View>(R.id.counter) as? TextView)?.apply {
                TextViewUtils.setText(this, value)
            }
        }

    // No initializer: one would run after MTSCell's init has read the attributes and undo the type read there.
    private lateinit var type: CounterType
    /**
     * Reading this before any assignment throws UninitializedPropertyAccessException because type
     * is lateinit. Setting it swaps the counter's text appearance and background for the ones the
     * enum value names.
     */
    var counterType: CounterType
        get() = type
        set(value) {
            type = value
            (findViewById<View>(R.id.counter) as? TextView)?.apply {
                setTextAppearance(value.textAppearance)
                background = ContextCompat.getDrawable(context, value.background)
            }
        }

    var isArrowVisible: Boolean = false
        set(value) {
            field = value
            findViewById<View>(R.id.arrow)?.visibility = if (value) View.VISIBLE else View.GONE
        }

    var counterShortDescription: Boolean = false
        set(value) {
            field = value
            // Only true changes the view: data is cut to one line ending in an ellipsis and capped
            // at the mts_cell_counter_data_short_width dimension. False leaves the view's current
            // limits as they are.
            if (value) {
                (findViewById<View>(R.id.data) as? TextView)?.let { data ->
                    data.maxLines = 1
                    data.ellipsize = TextUtils.TruncateAt.END
                    data.maxWidth = data.resources.getDimension(R.dimen.mts_cell_counter_data_short_width).toInt()
                }

            }
        }

    var data: String? = null
        set(value) {
            field = value
            (findViewById<View>(R.id.data) as? TextView)?.apply {
                TextViewUtils.setText(this, value)
            }
        }


    override fun onSaveInstanceState(): Parcelable {
        return MTSCellCounterState(super.onSaveInstanceState()).apply {
            this.dataText = data
            this.counterText = counter
            this.type = counterType
            this.arrowVisible = isArrowVisible
            this.shortDescription = counterShortDescription
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is MTSCellCounterState) {
            super.onRestoreInstanceState(state.superState)
            data = state.dataText
            counter = state.counterText
            // Values are reapplied through the setters so the child views refresh, not just the
            // fields.
            counterType = state.type
            isArrowVisible = state.arrowVisible
            counterShortDescription = state.shortDescription
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun readAttributes(context: Context, attrs: AttributeSet?) {
        super.readAttributes(context, attrs)
        context.obtainStyledAttributes(attrs, StyleableAttrs.textAttrs).apply {
            try {
                // Missing strings become empty rather than null; indices are positions in
                // StyleableAttrs.textAttrs.
                counter = this.getString(4) ?: ""
                data = this.getString(1) ?: ""
                isArrowVisible = this.getBoolean(0, false)
                counterShortDescription = this.getBoolean(2, false)
                // Any stored integer other than PRIMARY's ordinal maps to SECONDARY. For example,
                // if PRIMARY is the first constant, 0 or a missing attribute gives PRIMARY, while
                // 1 or 5 gives SECONDARY.
                counterType =
                    if (this.getInteger(3, 0) != CounterType.PRIMARY.ordinal)
                        CounterType.SECONDARY
                    else
                        CounterType.PRIMARY

            } finally {
                this.recycle()
            }
        }
    }
}
