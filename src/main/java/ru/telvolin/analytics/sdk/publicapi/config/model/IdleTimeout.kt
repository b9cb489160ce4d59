/*
 * The only constant; renaming it breaks values already stored by name.
 */
package ru.telvolin.analytics.sdk.publicapi.config.model

/**
 * How long the emitter waits after the last event before it sends, in seconds. Stored by name.
 */
enum class IdleTimeout(val timeout: Int) {
    HIGH(10),
}
