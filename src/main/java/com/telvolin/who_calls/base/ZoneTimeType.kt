/*
 * Enum of three zone-time choices: HOME, LOCAL and NONE.
 */
package com.telvolin.who_calls.base

enum class ZoneTimeType { HOME, LOCAL, NONE }
