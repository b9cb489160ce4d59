/*
 * Models three emitter phases; only Retrying carries a value, its sendRetryTime.
 */
package ru.telvolin.analytics.sdk.emitter.controller

public sealed interface EmitterState {
    public object Awaiting : EmitterState
    public object Sending : EmitterState
    public data class Retrying(val sendRetryTime: Long) : EmitterState
}
