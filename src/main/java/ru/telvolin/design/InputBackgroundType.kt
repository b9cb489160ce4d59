/*
 * Holds normal, error and optional background drawables for each input style.
 * InputState.editTextBackground chooses between the normal and error ones.
 */
package ru.telvolin.design

import androidx.annotation.DrawableRes
import com.telvolin.who_calls.R

enum class InputBackgroundType(
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val errorBackgroundRes: Int,
    @DrawableRes val optionalBackgroundRes: Int
) {
    PRIMARY(R.drawable.bg_mts_input, R.drawable.bg_mts_input_error, R.drawable.bg_mts_input_optional),
    SECONDARY(R.drawable.bg_mts_input_elevated, R.drawable.bg_mts_input_elevated_error, R.drawable.bg_mts_input_elevated_optional);

    companion object
}
