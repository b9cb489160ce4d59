/*
 * Pairs each icon-button size with dimensions for the icon side and the background corner radius.
 * IconButton selects one by XML ordinal, 0 to 3 in declared order, and other values fall back to
 * SMALL.
 */
package ru.telvolin.design

import androidx.annotation.DimenRes
import com.telvolin.who_calls.R

enum class IconButtonSize(
    @DimenRes val size: Int,
    @DimenRes val cornerRadius: Int,
) {
    SMALL(R.dimen.mts_icon_button_size_small, R.dimen.mts_icon_button_corner_radius_small),
    MEDIUM(R.dimen.mts_icon_button_size_medium, R.dimen.mts_icon_button_corner_radius_medium),
    LARGE(R.dimen.mts_icon_button_size_large, R.dimen.mts_icon_button_corner_radius_large),
    EXTRA_LARGE(R.dimen.mts_icon_button_size_extra_large, R.dimen.mts_icon_button_corner_radius_extra_large);

    companion object
}
