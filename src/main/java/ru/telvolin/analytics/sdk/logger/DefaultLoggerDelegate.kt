/*
 * Forwards each call unchanged to android.util.Log (debug to Log.d, error to Log.e, verbose to
 * Log.v); Logger starts with one.
 */
package ru.telvolin.analytics.sdk.logger

import android.util.Log

/**
 * Класс по умолчанию, который нужен для логгера
 */
class DefaultLoggerDelegate : LoggerDelegate {
    override fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    override fun verbose(tag: String, msg: String) {
        Log.v(tag, msg)
    }
}
