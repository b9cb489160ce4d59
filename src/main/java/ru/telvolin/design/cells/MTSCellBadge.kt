/*
 * Shows a cell with a badge. Its color and text are stored in properties, pushed to the badge view
 * that initView adds, and kept across recreation by the save/restore pair. readAttributes sets
 * both from XML.
 */
package ru.telvolin.design.cells

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.telvolin.who_calls.R
import ru.telvolin.design.Badge
import savedstate.MTSCellBadgeState
import res.attrs.StyleableAttrs
import views.TextViewUtils

/**
 * ячейка с бейджем
 */
open class MTSCellBadge @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : MTSCell(context, attrs, defStyle) {

    override fun initView() {
        super.initView()
        val badgeView = LayoutInflater.from(context).inflate(R.layout.mts_cell_badge, null, false)
        binding.contentContainer.addView(badgeView)
    }

    fun getBadgeView(): Badge? {
        return findViewById<View>(R.id.badge) as? Badge
    }

    @get:ColorInt
    var badgeColor: Int = 0
        set(@ColorInt value) {
            field = value
            // The color is only applied if the view with id badge is a Badge; otherwise it stays
            // in the field.
            getBadgeView()?.setBadgeColor(value)
        }

    var badgeText: String? = null
        set(value) {
            // The same badge view is cast to TextView here; if it is not one, the text is only
            // stored.
            field = value
            (findViewById<View>(R.id.badge) as? TextView)?.apply {
                TextViewUtils.setText(this, value)
            }

        }

    override fun onSaveInstanceState(): Parcelable {
        return MTSCellBadgeState(super.onSaveInstanceState()).apply {
            this.color = badgeColor
            this.text = badgeText
        }
    }

    /**
     * Restored values go through the setters, so the badge view is updated as well as the fields.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is MTSCellBadgeState) {
            super.onRestoreInstanceState(state.superState)
            badgeColor = state.color
            badgeText = state.text
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun readAttributes(context: Context, attrs: AttributeSet?) {
        super.readAttributes(context, attrs)
        val array: TypedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.iconAttrs)
        try {
            badgeColor = array.getColor(0, 0)
            // A missing text attribute gives an empty string, not null, and a missing color gives
            // 0.
            badgeText = array.getString(1) ?: ""
        } finally {
            array.recycle()
        }
    }
}
