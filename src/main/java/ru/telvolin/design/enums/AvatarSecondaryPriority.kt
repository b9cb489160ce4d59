/*
 * Two constants, GENDER and TEXT, naming which kind of secondary content an avatar gives priority
 * to.
 */
package ru.telvolin.design.enums

enum class AvatarSecondaryPriority {
    GENDER,
    TEXT;

    companion object {}
}
