/*
 * Pairs each input text type with its edit-button icon and starting cursor index, which is 0
 * unless given, as with PHONE_NUMBER's 2. InputMTSModalCard routes MONEY, PHONE_NUMBER and DATE
 * changes through MaskTextWatcher.
 */
package ru.telvolin.design

import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import com.telvolin.who_calls.R

enum class InputTextType(@DrawableRes val editButtonDrawableId: Int,
                         @IntRange(from = 0)
                         val defaultCursorPosition: Int = 0) {
    TEXT(R.drawable.ic_mts_input_clear),
    PASSWORD(R.drawable.ic_mts_input_password_show),
    MONEY(R.drawable.ic_mts_input_clear),
    DECIMAL(R.drawable.ic_mts_input_clear),
    PHONE_NUMBER(R.drawable.ic_mts_input_clear, 2),
    DATE(R.drawable.ic_mts_input_clear);

    companion object
}
