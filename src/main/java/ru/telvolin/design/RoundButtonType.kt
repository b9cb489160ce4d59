/*
 * Each constant holds a color resource id, not a resolved color, so callers must resolve it
 * through resources. GHOST uses the platform's transparent color.
 */
package ru.telvolin.design

import androidx.annotation.ColorRes
import com.telvolin.who_calls.R

/**
 * Colour scheme of a [RoundButton]: the card's background colour. The declaration order gives the
 * ordinals the roundButtonType XML values map to.
 */
enum class RoundButtonType(@ColorRes val backgroundColor: Int) {
    PRIMARY(R.color.control_primary_active),
    SECONDARY(R.color.control_tertiary_active),
    SECONDARY_INVERTED(R.color.control_alternative),
    GHOST(android.R.color.transparent),
}
