/*
 * Limits the action group to three fixed strings, each given by its own class, so a caller cannot
 * send any other value. The chosen string is read through value.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Группа действия, к которой относится событие.
 */
sealed class ActionGroup(val value: String?) {

    /**
     * Поле имеет значение "non_interactions".
     */
    class NonInteractions : ActionGroup("non_interactions")

    /**
     * Поле имеет значение "interactions".
     */
    class Interactions : ActionGroup("interactions")

    /**
     * Поле имеет значение "conversions".
     */
    class Conversions : ActionGroup("conversions")

    /**
     * Must match MtsDimensions.ACTION_GROUP.
     */
    companion object {
        const val key = "actionGroup"
    }
}
