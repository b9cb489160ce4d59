/*
 * Defines four avatar sizes, each bundling resource ids for the diameter, the ordinary corner
 * radius, the premium corner radius and a text style. AvatarGender.getAvatarPlaceholder keys its
 * placeholder drawables on these same four values, so adding a size there also needs new branches.
 */
package ru.telvolin.design.enums

import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import com.telvolin.who_calls.R

enum class AvatarSize(
    @DimenRes val diameter: Int,
    @DimenRes val cornerRadius: Int,
    @DimenRes val cornerRadiusPremium: Int,
    @StyleRes val textStyle: Int,
) {

    /**
     * EXTRA_SMALL and SMALL share the same text style, so only their dimension resources differ.
     */
    EXTRA_SMALL(
        R.dimen.mts_avatar_diameter_extra_small,
        R.dimen.mts_avatar_corner_radius_extra_small,
        R.dimen.mts_avatar_corner_radius_premium_extra_small,
        R.style.MTS_Typography2_C1_MediumCompact,
    ),
    SMALL(
        R.dimen.mts_avatar_diameter_small,
        R.dimen.mts_avatar_corner_radius_small,
        R.dimen.mts_avatar_corner_radius_premium_small,
        R.style.MTS_Typography2_C1_MediumCompact,
    ),
    MEDIUM(
        R.dimen.mts_avatar_diameter_medium,
        R.dimen.mts_avatar_corner_radius_medium,
        R.dimen.mts_avatar_corner_radius_premium_medium,
        R.style.MTS_Typography2_P4_MediumCompact,
    ),
    LARGE(
        R.dimen.mts_avatar_diameter_large,
        R.dimen.mts_avatar_corner_radius_large,
        R.dimen.mts_avatar_corner_radius_premium_large,
        R.style.MTS_Typography2_P3_MediumCompact,
    );

    companion object {}
}
