/*
 * Two cell button kinds, each resolving to a text colour resource through getTextColor, with
 * CellButtonTypeMapper as companion.
 */
package ru.telvolin.design

import androidx.annotation.ColorRes
import com.telvolin.who_calls.R

/**
 * определяет цвет текста кнопки:
 * POSITIVE - @color/text_primary_link
 * NEGATIVE - @color/text_negative.
 */
enum class CellButtonType {
    POSITIVE,
    NEGATIVE,
    ;

    @ColorRes
    fun getTextColor(): Int {
        // The when covers both constants without else, so a new constant needs a branch here.
        return when (this) {
            POSITIVE -> R.color.text_primary_link
            NEGATIVE -> R.color.text_negative
        }
    }

    companion object : CellButtonTypeMapper()
}
