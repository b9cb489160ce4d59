/*
 * Process-wide logging entry point. Each call checks the shared logLevel against its own
 * threshold, prefixes the tag with AppMetrics->, builds the message, and hands both to the shared
 * delegate. Nothing is written until logLevel is lowered from OFF.
 */
package ru.telvolin.analytics.sdk.logger

internal class Logger {

    companion object {

        val TAG = Logger::class.simpleName

        /**
         * Example: set to WARNING (2), the calls error, e and w pass, while d and v are dropped.
         */
        var logLevel: LogLevel = LogLevel.OFF

        var delegate: LoggerDelegate = DefaultLoggerDelegate()

        private val thread get() = Thread.currentThread().name

        /**
         * Joins extra args with spaces after msg, so e(tag, "x", 1, null) yields "x 1 null", and
         * no args yields "x ".
         */
        private fun getMessage(msg: String, vararg args: Any?): String = msg + " " + args.joinToString(" ")

        private fun getMessage(msg: String, t: Throwable? = null): String = msg + " " + t?.message + " " + t?.stackTrace

        private fun getTag(tag: String) = "AppMetrics->$tag"

        /**
         * logging ошибок
         *
         * @param t - null передается только по необходимости (Например, для NPE). В общем случае всегда все прокидывать с отдельным Exception.
         */
        @JvmStatic
        fun error(tag: String, msg: String, t: Throwable? = null) {
            if (logLevel.level <= LogLevel.ERROR.level) delegate.error(getTag(tag), getMessage(msg, t))
        }

        @JvmStatic
        fun e(tag: String, msg: String, vararg args: Any?) {
            if (logLevel.level <= LogLevel.ERROR.level) delegate.error(getTag(tag), getMessage(msg, *args))
        }

        @JvmStatic
        fun w(tag: String, msg: String, vararg args: Any?) {
            // LoggerDelegate has no warning method, so warnings go out through debug.
            if (logLevel.level <= LogLevel.WARNING.level) delegate.debug(getTag(tag), getMessage(msg, *args))
        }

        @JvmStatic
        fun d(tag: String, msg: String, vararg args: Any?) {
            if (logLevel.level <= LogLevel.DEBUG.level) delegate.debug(getTag(tag), getMessage(msg, *args))
        }

        @JvmStatic
        fun v(tag: String, msg: String, vararg args: Any?) {
            if (logLevel.level <= LogLevel.VERBOSE.level) delegate.verbose(getTag(tag), getMessage(msg, *args))
        }
    }
}
