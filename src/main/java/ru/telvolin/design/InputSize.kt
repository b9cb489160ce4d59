/*
 * Maps each input size to its height dimension resource.
 */
package ru.telvolin.design

import androidx.annotation.DimenRes
import com.telvolin.who_calls.R

enum class InputSize(@DimenRes val inputHeight: Int) {
    LARGE(R.dimen.mts_input_height_large),
    MEDIUM(R.dimen.mts_input_height_medium);

    companion object
}
