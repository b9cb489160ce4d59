/*
 * Maps each internal event kind to its event_type value, with the seven subclasses matching the
 * seven Parameters.EVENT_TYPE_* constants one to one.
 */
package ru.telvolin.analytics.sdk.events.contract

internal sealed class ETypeInternal(val value: String) {

    // regular events
    class Default : ETypeInternal(Parameters.EVENT_TYPE_DEFAULT)
    class Screen : ETypeInternal(Parameters.EVENT_TYPE_SCREEN)

    // service event
    class Error : ETypeInternal(Parameters.EVENT_TYPE_FATAL_ERROR)
    class CustomError : ETypeInternal(Parameters.EVENT_TYPE_CUSTOM_ERROR)
    class InternalError : ETypeInternal(Parameters.EVENT_TYPE_INTERNAL_SDK_ERROR)
    class Log : ETypeInternal(Parameters.EVENT_TYPE_LOG)
    class Install : ETypeInternal(Parameters.EVENT_TYPE_INSTALL)

    /**
     * Every subclass has this same key, so only value tells kinds apart; compare them with is or
     * value.
     */
    val key: String = "event_type"
}
