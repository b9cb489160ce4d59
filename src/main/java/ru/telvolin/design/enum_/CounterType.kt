/*
 * Binds each counter style to a text appearance style and a background drawable, both held as
 * resource ids, so choosing one value sets both.
 */
package ru.telvolin.design.enum_

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.telvolin.who_calls.R

enum class CounterType(
    @StyleRes val textAppearance: Int,
    @DrawableRes val background: Int
) {
    PRIMARY(R.style.MTS_Counter_Primary, R.drawable.mts_counter_primary_background),
    SECONDARY(R.style.MTS_Counter_Secondary, R.drawable.mts_counter_secondary_background);

    companion object {}
}
