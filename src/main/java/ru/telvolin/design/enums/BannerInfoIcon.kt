/*
 * Picks a banner status icon drawable from the icon kind and the banner background state. This
 * enum is internal to its module.
 */
package ru.telvolin.design.enums

import androidx.annotation.DrawableRes
import com.telvolin.who_calls.R
import ru.telvolin.design.models.BannerBackgroundState

internal enum class BannerInfoIcon {
    SUCCESS, INFO, ERROR, WARNING;

    @DrawableRes
    fun drawableId(state: BannerBackgroundState): Int = when (this) {
        SUCCESS -> when (state) {
            BannerBackgroundState.INVERTED -> R.drawable.ic_mts_banner_success_inverted
            else -> R.drawable.ic_mts_banner_success
        }
        INFO -> when (state) {
            BannerBackgroundState.INVERTED -> R.drawable.ic_mts_banner_info_inverted
            else -> R.drawable.ic_mts_banner_info
        }
        ERROR -> when (state) {
            BannerBackgroundState.INVERTED -> R.drawable.ic_mts_banner_error_inverted
            else -> R.drawable.ic_mts_banner_error
        }
        WARNING -> when (state) {
            BannerBackgroundState.INVERTED -> R.drawable.ic_mts_banner_warning_inverted
            else -> R.drawable.ic_mts_banner_warning
        }
    }

    companion object {}
}
