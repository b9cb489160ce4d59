/*
 * Private three-value day category, visible only inside this file.
 */
package com.telvolin.who_calls.base

private enum class DayKind { TODAY, YESTERDAY, OTHER_DAY }
