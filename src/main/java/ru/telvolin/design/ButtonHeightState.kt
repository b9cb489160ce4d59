/*
 * Three button sizes, each bundling resource ids for line height, corner radius, text appearance,
 * icon padding, loader size and text paddings. Button resolves them to pixels whenever heightState
 * changes: minimum height from line height plus twice the vertical padding, side padding on the
 * text row, the radius on the background, and square spinner dimensions. Button's init matches the
 * XML integer against the ordinal, so SMALL is 0, MEDIUM 1 and LARGE 2, and reordering entries
 * changes which size an XML value selects.
 */
package ru.telvolin.design

import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import com.telvolin.who_calls.R

public enum class ButtonHeightState(
    @DimenRes public val lineHeight: Int,
    @DimenRes public val cornerRadius: Int,
    @StyleRes public val textStyle: Int,
    @DimenRes public val drawablePadding: Int,
    @DimenRes public val loaderSize: Int,

    @DimenRes public val horizontalTextPadding: Int,
    @DimenRes public val verticalTextPadding: Int,
    @DimenRes public val priceTextPadding: Int,
) {
    /**
     * The smallest size has its own line height, radius, text style, icon padding and loader size.
     */
    SMALL(
        lineHeight = R.dimen.mts_typography_c2_line_height,
        cornerRadius = R.dimen.mts_button_rounded_corner_radius_small,
        textStyle = R.style.MTS_Typography2_C2_Bold_Uppercase,
        drawablePadding = R.dimen.mts_button_drawable_padding_small,
        loaderSize = R.dimen.mts_button_loader_size_small,
        horizontalTextPadding = R.dimen.mts_button_text_horizontal_padding_small,
        verticalTextPadding = R.dimen.mts_button_text_vertical_padding_small,
        priceTextPadding = R.dimen.mts_button_price_text_padding_small,
    ),
    /**
     * MEDIUM and LARGE share line height, corner radius, text style, icon padding and loader size;
     * they differ only in the three text paddings.
     */
    MEDIUM(
        lineHeight = R.dimen.mts_typography_c1_line_height,
        cornerRadius = R.dimen.mts_button_rounded_corner_radius,
        textStyle = R.style.MTS_Typography2_C1_Bold_Uppercase,
        drawablePadding = R.dimen.mts_button_drawable_padding,
        loaderSize = R.dimen.mts_button_loader_size,
        horizontalTextPadding = R.dimen.mts_button_text_horizontal_padding_medium,
        verticalTextPadding = R.dimen.mts_button_text_vertical_padding_medium,
        priceTextPadding = R.dimen.mts_button_price_text_padding_medium,
    ),
    LARGE(
        lineHeight = R.dimen.mts_typography_c1_line_height,
        cornerRadius = R.dimen.mts_button_rounded_corner_radius,
        textStyle = R.style.MTS_Typography2_C1_Bold_Uppercase,
        drawablePadding = R.dimen.mts_button_drawable_padding,
        loaderSize = R.dimen.mts_button_loader_size,
        horizontalTextPadding = R.dimen.mts_button_text_horizontal_padding_large,
        verticalTextPadding = R.dimen.mts_button_text_vertical_padding_large,
        priceTextPadding = R.dimen.mts_button_price_text_padding_large,
    )
}
