/*
 * Two ways a counter can be shown, with CounterTypeMapper as companion.
 */
package ru.telvolin.design

enum class CounterType {
    COUNTER_BADGE,
    COUNTER_TEXT,
    ;

    companion object : CounterTypeMapper()
}
