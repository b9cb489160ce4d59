/*
 * A SwitchCompat that, on creation, makes its background transparent and applies the track and
 * thumb selector drawables. It turns off width enforcement, sets the minimum width to
 * mts_switch_width (truncated to whole pixels) and applies a typography style.
 */
package ru.telvolin.design

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.telvolin.who_calls.R

open class Switch(context: Context, attrs: AttributeSet?) :
    SwitchCompat(context, attrs) {

    init {
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        trackDrawable = ContextCompat.getDrawable(context, R.drawable.mts_switch_track_selector)
        thumbDrawable = ContextCompat.getDrawable(context, R.drawable.mts_switch_thumb_selector)
        setEnforceSwitchWidth(false)
        switchMinWidth = resources.getDimension(R.dimen.mts_switch_width).toInt()
        setTextAppearance(R.style.MTS_Typography2_P3_RegularCompact)
    }
}
