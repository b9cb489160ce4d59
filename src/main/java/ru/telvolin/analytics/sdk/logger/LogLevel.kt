/*
 * Ranks log levels from VERBOSE at 0 up to OFF at 4. Logger writes a message only when the set
 * level's number is at most the call's threshold, so OFF, above every threshold, silences
 * everything.
 */
package ru.telvolin.analytics.sdk.logger

/**
 * Уровни логгирования
 */
sealed interface LogLevel {

    val level: Int

    /**
     * Логирование выключено
     */
    object OFF : LogLevel {
        override val level: Int
            get() = 4
    }

    /**
     * Ошибки
     */
    object ERROR : LogLevel {
        override val level: Int
            get() = 3
    }

    /**
     * Предупреждение
     */
    object WARNING : LogLevel {
        override val level: Int
            get() = 2
    }

    /**
     * Отладка
     */
    object DEBUG : LogLevel {
        override val level: Int
            get() = 1
    }

    /**
     * Подробные данные
     */
    object VERBOSE : LogLevel {
        override val level: Int
            get() = 0
    }
}
