/*
 * Four button sizes, each mapped by diameter to a dimension resource; RoundButton matches their
 * ordinals against an XML integer attribute and uses the dimension when no explicit diameter is
 * set.
 */
package ru.telvolin.design

import com.telvolin.who_calls.R

enum class RoundButtonSize {

    SMALL,
    MEDIUM,
    LARGE,
    EXTRA_LARGE
    ;

    companion object {}

    val diameter
        get() =
            when (this) {
                SMALL -> R.dimen.mts_round_button_diameter_small
                MEDIUM -> R.dimen.mts_round_button_diameter_medium
                LARGE -> R.dimen.mts_round_button_diameter_large
                EXTRA_LARGE -> R.dimen.mts_round_button_diameter_extra_large
            }
}
