/*
 * Pairs each horizontal padding option for a cell with a dimension resource id. DP_16 reads the
 * bottom-sheet padding resource, and EMPTY reads its own empty-padding resource.
 */
package ru.telvolin.design.enum_

import androidx.annotation.DimenRes
import com.telvolin.who_calls.R

enum class CellHorizontalPadding(@DimenRes val paddingHorizontal: Int) {
    DP_20(R.dimen.mts_cell_padding_20),
    DP_12(R.dimen.mts_cell_padding_12),
    DP_16(R.dimen.mts_cell_padding_bottom_sheet),
    EMPTY(R.dimen.mts_cell_padding_empty);

    companion object {}
}
