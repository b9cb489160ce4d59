/*
 * Visual styles for Button, each resolved by an exhaustive when to a background colour, text
 * colour, icon tint and spinner drawable resource. Button reads these whenever typeState changes:
 * backgroundColor fills the rounded background, textColor and iconColor apply unless a custom text
 * colour is set, and loaderBackground becomes the spinner's background. None of the when blocks
 * has an else, so adding an entry requires a branch in each.
 */
package ru.telvolin.design

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.telvolin.who_calls.R

public enum class ButtonTypeState {
    PRIMARY,
    PRIMARY_ALTERNATIVE,
    SECONDARY,
    GHOST,
    SECONDARY_INVERTED,
    SECONDARY_NEGATIVE,
    SECONDARY_NEGATIVE_INVERTED,
    ALWAYS_WHITE,
    /**
     * BLUR also makes Button enable blur and clip itself to its background outline.
     */
    BLUR;

    @get:ColorRes
    public val backgroundColor: Int get() = when (this) {
        PRIMARY -> R.color.control_primary_active
        PRIMARY_ALTERNATIVE -> R.color.control_secondary_active
        SECONDARY, SECONDARY_NEGATIVE -> R.color.control_tertiary_active
        SECONDARY_INVERTED, SECONDARY_NEGATIVE_INVERTED -> R.color.control_alternative
        // A transparent background, so GHOST shows only its text and icons.
        GHOST -> android.R.color.transparent
        ALWAYS_WHITE -> R.color.greyscale_0
        BLUR -> R.color.control_blur
    }

    @get:ColorRes
    public val textColor: Int get() = when (this) {
        PRIMARY, BLUR -> R.color.greyscale_0
        PRIMARY_ALTERNATIVE -> R.color.text_inverted
        SECONDARY, SECONDARY_INVERTED -> R.color.text_primary
        SECONDARY_NEGATIVE, SECONDARY_NEGATIVE_INVERTED -> R.color.text_negative
        GHOST -> R.color.text_primary
        ALWAYS_WHITE -> R.color.greyscale_800
    }

    @get:ColorRes
    public val iconColor: Int get() = when (this) {
        PRIMARY, BLUR -> R.color.greyscale_0
        // Icons reuse the inverted text colour so they match the label.
        PRIMARY_ALTERNATIVE -> R.color.text_inverted
        SECONDARY, SECONDARY_INVERTED -> R.color.icon_primary
        // Negative styles tint icons with an accent colour rather than the negative text colour.
        SECONDARY_NEGATIVE, SECONDARY_NEGATIVE_INVERTED -> R.color.accent_negative
        GHOST -> R.color.icon_primary
        ALWAYS_WHITE -> R.color.greyscale_900
    }

    @get:DrawableRes
    public val loaderBackground: Int get() = when (this) {
        PRIMARY, BLUR -> R.drawable.ic_mts_spinner_always_white_medium
        PRIMARY_ALTERNATIVE -> R.drawable.ic_mts_spinner_inverted_medium
        SECONDARY, SECONDARY_INVERTED -> R.drawable.ic_mts_spinner_default_medium
        SECONDARY_NEGATIVE, SECONDARY_NEGATIVE_INVERTED -> R.drawable.ic_mts_spinner_negative_medium
        GHOST -> R.drawable.ic_mts_spinner_default_medium
        ALWAYS_WHITE -> R.drawable.ic_mts_spinner_always_black_medium
    }
}
