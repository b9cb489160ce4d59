/*
 * Maps each horizontal padding option for a cell button to a dimension resource, with
 * CellButtonHorizontalPaddingMapper as companion.
 */
package ru.telvolin.design

import androidx.annotation.DimenRes
import com.telvolin.who_calls.R

/**
 * набор стандартных размеров отступов для кнопки
 * @property paddingHorizontal ресурс размера отступа
 */
enum class CellButtonHorizontalPadding(@DimenRes val paddingHorizontal: Int) {
    DP_20(paddingHorizontal = R.dimen.mts_cell_button_padding_20),
    DP_12(paddingHorizontal = R.dimen.mts_cell_button_padding_12),
    /**
     * DP_16 takes the bottom-sheet padding dimension rather than one named after 16.
     */
    DP_16(paddingHorizontal = R.dimen.mts_cell_button_padding_bottom_sheet),
    EMPTY(paddingHorizontal = R.dimen.mts_cell_button_padding_empty),
    ;

    companion object : CellButtonHorizontalPaddingMapper()
}
