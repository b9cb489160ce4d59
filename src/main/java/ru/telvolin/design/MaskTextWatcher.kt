/*
 * Holds one listener for all the masked watchers; setting it replaces the previous one, and null
 * stops all reports.
 */
package ru.telvolin.design

/**
 * Shared slot through which the masked watchers (phone prefix, money, date) report the value the
 * user typed, without the mask: the digits after "+7", the plain amount, the date digits.
 */
object MaskTextWatcher {
    @JvmStatic
    var listener: ((String) -> Unit)? = null
}
