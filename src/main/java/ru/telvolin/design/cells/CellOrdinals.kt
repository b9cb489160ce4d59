/*
 * Companion extensions turn a stored int back into a cell enum by handing it to the matching
 * mapper; whatever the mapper returns, for any ordinal, is the result.
 */
package ru.telvolin.design.cells

import app.ui.mapper.CellHorizontalPaddingMapper
import app.ui.mapper.CellLeftContentTypeMapper
import ru.telvolin.design.enum_.CellHorizontalPadding
import ru.telvolin.design.enum_.CellLeftContentType

/** Enum attribute values (ordinals) read by MTSCell, decoded by the app.ui.mapper mappers. */
fun CellHorizontalPadding.Companion.fromOrdinal(ordinal: Int): CellHorizontalPadding =
    CellHorizontalPaddingMapper.fromOrdinal(ordinal)

fun CellLeftContentType.Companion.fromOrdinal(ordinal: Int): CellLeftContentType =
    CellLeftContentTypeMapper.fromOrdinal(ordinal)
