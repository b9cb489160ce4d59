/*
 * Pairs each icon-button style with background and caption colour resources. IconButton picks one
 * by XML ordinal 0 to 5, falling back to PRIMARY, and BLUR also enables blur.
 */
package ru.telvolin.design

import androidx.annotation.ColorRes
import com.telvolin.who_calls.R

enum class IconButtonType(@ColorRes val backgroundColorId: Int, @ColorRes val textColorId: Int) {
    PRIMARY(R.color.control_primary_active, R.color.text_primary),
    PRIMARY_ALTERNATIVE(R.color.control_secondary_active, R.color.text_primary),
    SECONDARY(R.color.control_tertiary_active, R.color.text_primary),
    SECONDARY_INVERTED(R.color.control_alternative, R.color.text_primary),
    GHOST(android.R.color.transparent, R.color.text_primary),
    BLUR(R.color.control_blur, R.color.greyscale_0);

    companion object
}
