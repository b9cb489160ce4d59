/*
 * Loader off or on; Button maps XML integer 0 to DISABLED and 1 to ENABLED by ordinal.
 */
package ru.telvolin.design

public enum class ButtonLoaderState {
    DISABLED,
    ENABLED
}
