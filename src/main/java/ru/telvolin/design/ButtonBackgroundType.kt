/*
 * Two background kinds, primary and secondary, as plain constants.
 */
package ru.telvolin.design

public enum class ButtonBackgroundType {
    PRIMARY,
    SECONDARY,
}
