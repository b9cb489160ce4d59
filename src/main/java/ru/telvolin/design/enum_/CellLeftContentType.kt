/*
 * Lists what a cell may show in its left content slot, each value carrying a Russian description
 * string.
 */
package ru.telvolin.design.enum_

enum class CellLeftContentType(val description: String) {

    EMPTY("Пусто"),
    ICON("Иконка"),
    ICON_WITH_BG("Иконка на подложке"),
    IMAGE("Картинка"),
    AVATAR("Аватар"),
    APP_ICON("Иконка приложения");

    companion object {}
}
