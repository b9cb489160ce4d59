/*
 * Background modes for Card; their ordinals are stored in XML and saved state, so order matters.
 */
package ru.telvolin.design

enum class CardBackgroundState {

    WHITE,

    WHITE_NO_SHADOW,

    GREY,

    INVERTED,

    BLURRED
    ;

    companion object
}
