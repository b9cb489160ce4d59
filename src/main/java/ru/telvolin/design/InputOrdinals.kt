/*
 * Companion extensions that decode stored ints back into Input enums. The first three delegate to
 * their mappers, and whatever those return for an unknown ordinal is passed through. The last two
 * scan entries themselves, so for example -1 or one past the last constant matches nothing and
 * yields their fallback.
 */
package ru.telvolin.design

/** Enum constants from the ordinals that XML attributes and saved states store. */
fun InputActionType.Companion.fromOrdinal(ordinal: Int): InputActionType = InputActionTypeMapper.fromOrdinal(ordinal)

fun InputBackgroundType.Companion.fromOrdinal(ordinal: Int): InputBackgroundType =
    InputBackgroundTypeMapper.fromOrdinal(ordinal)

fun InputSize.Companion.fromOrdinal(ordinal: Int): InputSize = InputSizeMapper.fromOrdinal(ordinal)

/** An unknown ordinal gives TEXT. */
fun InputTextType.Companion.fromOrdinal(ordinal: Int): InputTextType =
    InputTextType.entries.firstOrNull { it.ordinal == ordinal } ?: InputTextType.TEXT

/** An unknown ordinal gives NONE. */
fun InputState.Companion.fromOrdinal(ordinal: Int): InputState =
    InputState.entries.firstOrNull { it.ordinal == ordinal } ?: InputState.NONE
