/*
 * Names three button layouts a banner can use, as plain constants.
 */
package ru.telvolin.design.enums

@Suppress("warnings")
enum class BannerButtons { YES_NO, ACTION_ONLY, ACTION_WITH_CANCEL;

    companion object {}
}
