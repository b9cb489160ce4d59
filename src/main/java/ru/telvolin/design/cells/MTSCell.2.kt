package ru.telvolin.design.cells

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.telvolin.who_calls.R

/**
 * These hold resource ids, not resolved colors. 0 means no drawable.
 */
internal val MTS_CELL_TITLE_COLOR_DEFAULT: Int = R.color.text_primary
    @ColorRes get

internal val MTS_CELL_SUBTITLE_COLOR_DEFAULT: Int = R.color.text_secondary
    @ColorRes get

private val MTS_CELL_LEFT_ICON_BACKGROUND_DEFAULT: Int = 0
    @DrawableRes get
