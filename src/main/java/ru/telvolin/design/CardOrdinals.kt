package ru.telvolin.design

/** The state with this ordinal (WHITE for any other value), as Card reads it from XML and saved state. */
fun CardBackgroundState.Companion.fromOrdinal(ordinal: Int): CardBackgroundState = CardBackgroundStateMapper.fromOrdinal(ordinal)
