/*
 * Pairs each input state with an icon and a label colour, and NONE holds -1 instead of an icon
 * resource.
 */
package ru.telvolin.design

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.telvolin.who_calls.R

enum class InputState(@DrawableRes val drawableId: Int, @ColorRes val labelColor: Int) {
    SUCCESS(R.drawable.ic_mts_input_success, R.color.text_secondary),
    ERROR(R.drawable.ic_mts_input_error, R.color.text_negative),
    NONE(-1, R.color.text_secondary);

    @DrawableRes
    fun editTextBackground(backgroundType: InputBackgroundType): Int = when(this) {
        ERROR -> backgroundType.errorBackgroundRes
        else -> backgroundType.backgroundRes
    }

    companion object
}
