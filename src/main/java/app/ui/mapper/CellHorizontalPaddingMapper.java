/*
 * Turns an int back into a CellHorizontalPadding by comparing it with the ordinals of DP_20,
 * DP_12, DP_16 and EMPTY in turn, and returns the first match.
 */
package app.ui.mapper;

import ru.telvolin.design.enum_.CellHorizontalPadding;

public final class CellHorizontalPaddingMapper {
    public static CellHorizontalPadding fromOrdinal(int i) {
        CellHorizontalPadding cellHorizontalPadding = CellHorizontalPadding.DP_20;
        if (i != cellHorizontalPadding.ordinal()) {
            CellHorizontalPadding cellHorizontalPadding2 = CellHorizontalPadding.DP_12;
            if (i != cellHorizontalPadding2.ordinal()) {
                cellHorizontalPadding2 = CellHorizontalPadding.DP_16;
                if (i != cellHorizontalPadding2.ordinal()) {
                    cellHorizontalPadding2 = CellHorizontalPadding.EMPTY;
                    if (i != cellHorizontalPadding2.ordinal()) {
                        // No ordinal matched, e.g. -1 or 99, so the DP_20 kept in the first
                        // variable is returned as the fallback.
                        return cellHorizontalPadding;
                    }
                }
            }
            return cellHorizontalPadding2;
        }
        return cellHorizontalPadding;
    }
}
