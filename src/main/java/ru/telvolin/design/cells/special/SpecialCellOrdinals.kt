package ru.telvolin.design.cells.special

import app.ui.mapper.HistoryOperationCellTypeMapper
import ru.telvolin.design.enum_.HistoryOperationCellType

/** The type attribute / saved ordinal read by HistoryOperationCell, decoded by its mapper. */
fun HistoryOperationCellType.Companion.fromOrdinal(ordinal: Int): HistoryOperationCellType =
    HistoryOperationCellTypeMapper.fromOrdinal(ordinal)
