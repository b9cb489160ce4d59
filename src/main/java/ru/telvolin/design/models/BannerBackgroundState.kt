/*
 * Two background choices a banner can take; no behaviour lives here.
 */
package ru.telvolin.design.models

/** Banner background: the regular one, or INVERTED (dark), which takes the inverted icons. */
enum class BannerBackgroundState {
    DEFAULT,
    INVERTED,
}
