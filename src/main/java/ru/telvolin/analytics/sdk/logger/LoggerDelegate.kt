package ru.telvolin.analytics.sdk.logger

/**
 * Интерфейс, который реализует методы для вывода сообщений разных уровней
 */
interface LoggerDelegate {

    /**
     * Calls arrive already filtered by level, with the tag prefixed and the message formatted by
     * Logger.
     */
    public fun debug(tag: String, msg: String)

    public fun error(tag: String, msg: String)

    public fun verbose(tag: String, msg: String)
}
