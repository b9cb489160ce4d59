/*
 * Pairs three Android resource kinds with their resource type names, such as "dimen".
 */
package com.telvolin.who_calls.base.extentions

enum class ResourceType(val resType: String) {
    DIMEN("dimen"),
    ID("id"),
    DRAWABLE("drawable")
}
