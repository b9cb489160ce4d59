/*
 * Maps each avatar gender to a string resource id for its description. Through
 * getAvatarPlaceholder, it also maps each gender to a placeholder drawable chosen by the pair of
 * gender and AvatarSize. With four genders and four sizes, the lookup lists all sixteen
 * combinations explicitly.
 */
package ru.telvolin.design.enums

import androidx.annotation.DrawableRes
import com.telvolin.who_calls.R

enum class AvatarGender(val avatarDescription: Int) {
    MALE(R.string.avatar_default_value_male_description),
    FEMALE(R.string.avatar_default_value_female_description),
    BUSINESS(R.string.avatar_default_value_business_description),
    NO_GENDER(R.string.avatar_default_value_no_gender_description);

    @DrawableRes
    fun getAvatarPlaceholder(size: AvatarSize): Int {
        return when (Pair(this, size)) {
            Pair(MALE, AvatarSize.EXTRA_SMALL) -> R.drawable.ic_avatar_gender_male_extra_small
            Pair(MALE, AvatarSize.SMALL) -> R.drawable.ic_avatar_gender_male_small
            Pair(MALE, AvatarSize.MEDIUM) -> R.drawable.ic_avatar_gender_male_medium
            Pair(MALE, AvatarSize.LARGE) -> R.drawable.ic_avatar_gender_male_large

            Pair(FEMALE, AvatarSize.EXTRA_SMALL) -> R.drawable.ic_avatar_gender_female_extra_small
            Pair(FEMALE, AvatarSize.SMALL) -> R.drawable.ic_avatar_gender_female_small
            Pair(FEMALE, AvatarSize.MEDIUM) -> R.drawable.ic_avatar_gender_female_medium
            Pair(FEMALE, AvatarSize.LARGE) -> R.drawable.ic_avatar_gender_female_large

            Pair(BUSINESS, AvatarSize.EXTRA_SMALL) -> R.drawable.ic_avatar_gender_business_extra_small
            Pair(BUSINESS, AvatarSize.SMALL) -> R.drawable.ic_avatar_gender_business_small
            Pair(BUSINESS, AvatarSize.MEDIUM) -> R.drawable.ic_avatar_gender_business_medium
            Pair(BUSINESS, AvatarSize.LARGE) -> R.drawable.ic_avatar_gender_business_large

            Pair(NO_GENDER, AvatarSize.EXTRA_SMALL),
                -> R.drawable.ic_avatar_gender_unknown_extra_small

            Pair(NO_GENDER, AvatarSize.SMALL) -> R.drawable.ic_avatar_gender_unknown_small
            Pair(NO_GENDER, AvatarSize.MEDIUM) -> R.drawable.ic_avatar_gender_unknown_medium
            Pair(NO_GENDER, AvatarSize.LARGE) -> R.drawable.ic_avatar_gender_unknown_large
            else -> R.drawable.ic_avatar_gender_unknown_extra_small
        }
    }

    companion object {}
}
