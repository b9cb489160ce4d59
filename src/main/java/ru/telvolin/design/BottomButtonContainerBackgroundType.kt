/*
 * Enumerates background styles for a bottom button container.
 */
package ru.telvolin.design

enum class BottomButtonContainerBackgroundType {
    NEUTRAL,

    TRANSPARENT,

    PRIMARY_ELEVATED;

    companion object
}
