/*
 * Gives the month names and lengths the date picker uses; days(year) applies the Gregorian leap
 * rule, so 2024 and 2000 give February 29 days and 1900 gives 28.
 */
package ru.telvolin.design.wheel.picker.date

/** Months in calendar order; the month number is ordinal + 1. */
enum class DateMonth(val title: String) {
    JANUARY("Январь"),
    FEBRUARY("Февраль"),
    MARCH("Март"),
    APRIL("Апрель"),
    MAY("Май"),
    JUNE("Июнь"),
    JULY("Июль"),
    AUGUST("Август"),
    SEPTEMBER("Сентябрь"),
    OCTOBER("Октябрь"),
    NOVEMBER("Ноябрь"),
    DECEMBER("Декабрь");

    /** Days in this month of [year]; February has 29 in leap years. */
    fun days(year: Int): Int = when (this) {
        FEBRUARY -> if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) 29 else 28
        APRIL, JUNE, SEPTEMBER, NOVEMBER -> 30
        else -> 31
    }
}
