/*
 * Four open mapper classes, each turning a stored int back into its enum by scanning values() for
 * the matching ordinal. Nothing is cached, so every call allocates a fresh array.
 */
package ru.telvolin.design

/**
 * Companion bases of the cell-button enums and DS [CounterType]: each decodes a stored ordinal,
 * falling back to the first constant for an unknown value.
 */
open class CounterTypeMapper {
    /**
     * Example: ordinal 0 gives the first declared constant, while 99 or -1 match nothing and give
     * COUNTER_BADGE.
     */
    fun fromOrdinal(ordinal: Int): CounterType =
        CounterType.values().firstOrNull { it.ordinal == ordinal } ?: CounterType.COUNTER_BADGE
}

open class CellButtonTypeMapper {
    fun fromOrdinal(ordinal: Int): CellButtonType =
        CellButtonType.values().firstOrNull { it.ordinal == ordinal } ?: CellButtonType.POSITIVE
}

open class CellButtonIconBackgroundMapper {
    fun fromOrdinal(ordinal: Int): CellButtonIconBackground =
        CellButtonIconBackground.values().firstOrNull { it.ordinal == ordinal } ?: CellButtonIconBackground.GHOST
}

open class CellButtonHorizontalPaddingMapper {
    fun fromOrdinal(ordinal: Int): CellButtonHorizontalPadding =
        CellButtonHorizontalPadding.values().firstOrNull { it.ordinal == ordinal } ?: CellButtonHorizontalPadding.DP_20
}
