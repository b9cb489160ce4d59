/*
 * Gives each banner type a corner radius dimension resource. PRIMARY and SECONDARY share the
 * default radius, while TERTIARY uses its own.
 */
package ru.telvolin.design.enums

import androidx.annotation.DimenRes
import com.telvolin.who_calls.R

/**
 * Типы баннеров в зависимости от радиуса углов
 */
@Suppress("warnings")
enum class BannerType(@DimenRes val radius: Int) {
    PRIMARY(R.dimen.mts_banner_default_corner_radius),
    SECONDARY(R.dimen.mts_banner_default_corner_radius),
    TERTIARY(R.dimen.mts_banner_tertiary_corner_radius);

    companion object {}
}
