/*
 * Each title style pairs a text-appearance style resource with a top-padding dimension resource.
 * The internal companion lookups return these IDs unchanged, marked @StyleRes and @DimenRes.
 */
package ru.telvolin.design

import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import com.telvolin.who_calls.R

enum class TitleStyle(val textAppearance: Int, val textPaddingTop: Int) {
    COMPACT(R.style.MTS_Typography2_H4_Compact, R.dimen.mts_primary_title_padding_top_default),
    WIDE(R.style.MTS_Typography2_H4_Wide, R.dimen.mts_primary_title_padding_top_wide);

    internal companion object {
        @StyleRes
        internal fun getTitleTextAppearance(title: TitleStyle) = title.textAppearance

        @DimenRes
        internal fun getTitleTextPaddingTop(title: TitleStyle) = title.textPaddingTop
    }
}
