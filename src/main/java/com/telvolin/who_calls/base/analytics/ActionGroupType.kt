/*
 * Three analytics action groups, each carrying a lowercase string value.
 */
package com.telvolin.who_calls.base.analytics

enum class ActionGroupType(val value: String) {
    NON_INTERACTIONS("non_interactions"),
    INTERACTIONS("interactions"),
    CONVERSIONS("conversions")
}
