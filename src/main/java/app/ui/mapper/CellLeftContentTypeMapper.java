/*
 * Turns an int into a CellLeftContentType by testing the ordinals of ICON, ICON_WITH_BG, IMAGE,
 * AVATAR and APP_ICON in that order. One variable is reused, so the constant last tested is the
 * one returned on a match.
 */
package app.ui.mapper;

import ru.telvolin.design.enum_.CellLeftContentType;

public final class CellLeftContentTypeMapper {
    public static CellLeftContentType fromOrdinal(int i) {
        CellLeftContentType cellLeftContentType = CellLeftContentType.ICON;
        if (i != cellLeftContentType.ordinal()) {
            cellLeftContentType = CellLeftContentType.ICON_WITH_BG;
            if (i != cellLeftContentType.ordinal()) {
                cellLeftContentType = CellLeftContentType.IMAGE;
                if (i != cellLeftContentType.ordinal()) {
                    cellLeftContentType = CellLeftContentType.AVATAR;
                    if (i != cellLeftContentType.ordinal()) {
                        cellLeftContentType = CellLeftContentType.APP_ICON;
                        if (i != cellLeftContentType.ordinal()) {
                            // Reached for EMPTY's own ordinal as well as for negative or unknown
                            // values.
                            return CellLeftContentType.EMPTY;
                        }
                    }
                }
            }
        }
        return cellLeftContentType;
    }
}
