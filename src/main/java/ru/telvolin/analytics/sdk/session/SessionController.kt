package ru.telvolin.analytics.sdk.session

import app.session2.SessionConfiguration

import sessionmodel.Session

import kotlinx.coroutines.flow.SharedFlow

/**
 * Контроллер управления сессиями.
 */
interface SessionController {

    /**
     * Создает новую активную сессию
     */
    suspend fun startNewSession(): Session

    /**
     * @param isSystemEvent - является ли переданное событие системным
     */
    suspend fun getActiveSessionForEvent(isSystemEvent: Boolean): Session?

    /**
     * @param updatedSession - объект сессии, который нужно сохранить в БД.
     */
    suspend fun updateSession(updatedSession: Session)
    /**
     * This acts on every active session at once, not only the newest. It suspends, so call it from
     * a coroutine.
     */
    suspend fun closeAllActiveSessions()

    /**
     * Отдает часть url для получения текущей активной сессии и дальнейшей кэширующей ее подстановки
     * в искомой url пары.
     * @param url url для встроенного приложения.
     * @return часть url для получения текущей активной сессии
     */
    fun getWebSessionQueryItemBlocking(url: String): String

    /**
     * Отдает часть url для получения текущей активной сессии и дальнейшей кэширующей ее подстановки
     * в искомой url пары.
     * @param url url для встроенного приложения.
     * @return часть url для получения текущей активной сессии
     */
    suspend fun getWebSessionQueryItemAsync(url: String): String
    /**
     * Both return star-projected SharedFlow<*>, so callers cannot rely on a specific element type.
     */
    val crossLinkRequests: SharedFlow<*>
    val fpTestRequests: SharedFlow<*>
    /**
     * This is not suspend, unlike SessionRepository.updateSessionConfiguration, so it can be
     * called outside a coroutine.
     */
    fun updateSessionConfig(configuration: SessionConfiguration)
    fun startActiveSessionsMonitor()
}
