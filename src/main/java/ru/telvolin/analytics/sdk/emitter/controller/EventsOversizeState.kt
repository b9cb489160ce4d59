/*
 * Declares three stateless levels, Normal, Medium and High, as a closed set.
 */
package ru.telvolin.analytics.sdk.emitter.controller

public sealed interface EventsOversizeState {
    public object Normal : EventsOversizeState
    public object Medium : EventsOversizeState
    public object High : EventsOversizeState
}
