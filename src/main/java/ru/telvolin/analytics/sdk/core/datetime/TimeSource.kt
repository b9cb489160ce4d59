/*
 * One method that returns the current time in milliseconds; implementations choose the clock.
 */
package ru.telvolin.analytics.sdk.core.datetime

/** A clock in milliseconds: wall time or time since boot, as the DI qualifier says. */
interface TimeSource {
    fun now(): Long
}
