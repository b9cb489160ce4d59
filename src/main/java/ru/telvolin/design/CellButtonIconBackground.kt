/*
 * Pairs each icon background style of a cell button with colour resources for its enabled and
 * disabled look, with CellButtonIconBackgroundMapper as companion.
 */
package ru.telvolin.design

import androidx.annotation.ColorRes
import com.telvolin.who_calls.R

enum class CellButtonIconBackground(
    @ColorRes val color: Int,
    @ColorRes val colorDisabled: Int,
) {
    GHOST(
        color = android.R.color.transparent,
        colorDisabled = android.R.color.transparent,
    ),
    ACTIVE(
        color = R.color.control_tertiary_active,
        colorDisabled = R.color.control_inactive,
    ),
    /**
     * SECONDARY and SECONDARY_INVERTED use one colour for both states, so disabling does not
     * change their background.
     */
    SECONDARY(
        color = R.color.control_tertiary_active,
        colorDisabled = R.color.control_tertiary_active,
    ),
    SECONDARY_INVERTED(
        color = R.color.control_alternative,
        colorDisabled = R.color.control_alternative,
    )
    ;

    companion object : CellButtonIconBackgroundMapper()
}
