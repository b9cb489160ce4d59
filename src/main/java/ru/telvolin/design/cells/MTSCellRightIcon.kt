/*
 * Shows a cell with an optional image on the right, which initView inflates into the content
 * container. rightIcon and rightIconTint both lead to setRightIcon, which loads the drawable,
 * tints it if a tint is set and shows it, or hides the view when no icon is set. readAttributes
 * and the save/restore pair set the same two properties.
 */
package ru.telvolin.design.cells

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.telvolin.who_calls.R
import savedstate.MTSCellRightIconState
import res.attrs.StyleableAttrs

/**
 * ячейка с иконкой справа
 */
@SuppressLint("RestrictedApi")
open class MTSCellRightIcon @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : MTSCell(context, attrs, defStyle) {

    var rightIcon: Int = 0
        set(value) {
            field = value
            setRightIcon()
        }

    /**
     * 0 is ignored, so once a tint is set it cannot be cleared through this property. Restoring a
     * saved 0 keeps the current tint.
     */
    var rightIconTint: Int = 0
        set(value) {
            if (value != 0) {
                field = value
                setRightIcon()
            }
        }

    /**
     * Gives the same view that setRightIcon updates, or null if no view with that id is found.
     */
    fun rightIconView(): ImageView? {
        return findViewById<View>(R.id.icon) as? ImageView
    }

    private fun setRightIcon() {
        (findViewById<View>(R.id.icon) as? ImageView)?.let {
            if (rightIcon != 0) {
                val iconDrawable = ContextCompat.getDrawable(it.context, rightIcon)?.mutate()
                // A tint of 0 keeps the drawable's own colors. mutate keeps the tint from reaching
                // other drawables loaded from the same resource.
                if (rightIconTint!=0)
                    iconDrawable?.setTint(rightIconTint)
                it.setImageDrawable(iconDrawable)
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        super.initView()
        val iconView = LayoutInflater.from(context).inflate(R.layout.mts_cell_icon, null, false)
        binding.contentContainer.addView(iconView)
    }

    override fun onSaveInstanceState(): Parcelable {
        return MTSCellRightIconState(super.onSaveInstanceState()).apply {
            this.icon = rightIcon
            this.iconTint = rightIconTint
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is MTSCellRightIconState) {
            super.onRestoreInstanceState(state.superState)
            rightIcon = state.icon
            rightIconTint = state.iconTint
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun readAttributes(context: Context, attrs: AttributeSet?) {
        super.readAttributes(context, attrs)
        val array: TypedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.shimmerAttrs)
        try {
            rightIcon = array.getResourceId(0, 0)
            // Indices are positions in StyleableAttrs.shimmerAttrs. A missing tint reads as 0,
            // which the setter ignores.
            rightIconTint = array.getColor(1, 0)
        } finally {
            array.recycle()
        }
    }
}
