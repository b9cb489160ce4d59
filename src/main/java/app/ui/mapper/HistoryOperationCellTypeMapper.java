/*
 * Turns an int into a HistoryOperationCellType by comparing it with the ordinals of CHARGE,
 * ASSESSMENT and HOLD.
 */
package app.ui.mapper;

import ru.telvolin.design.enum_.HistoryOperationCellType;

public final class HistoryOperationCellTypeMapper {
    public static HistoryOperationCellType fromOrdinal(int i) {
        HistoryOperationCellType historyOperationCellType = HistoryOperationCellType.CHARGE;
        if (i != historyOperationCellType.ordinal()) {
            HistoryOperationCellType historyOperationCellType2 = HistoryOperationCellType.ASSESSMENT;
            if (i != historyOperationCellType2.ordinal()) {
                historyOperationCellType2 = HistoryOperationCellType.HOLD;
                if (i != historyOperationCellType2.ordinal()) {
                    // historyOperationCellType still holds CHARGE here, so an unknown ordinal such
                    // as -1 or 7 returns CHARGE, the same as CHARGE's own ordinal.
                    return historyOperationCellType;
                }
            }
            return historyOperationCellType2;
        }
        return historyOperationCellType;
    }
}
