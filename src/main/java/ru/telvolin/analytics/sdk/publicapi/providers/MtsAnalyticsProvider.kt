package ru.telvolin.analytics.sdk.publicapi.providers

import android.location.Location

import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.event.Event

/**
 * Default values declared here (clientId = null, eventAction = "") apply to every implementation,
 * because Kotlin forbids overrides from redeclaring them. Overload resolution: track("x") picks
 * the one-argument track over the vararg form. track("a", "b") picks the category form with
 * eventAction "". Pairs always go to the vararg form. getWebSessionQueryItemAsync suspends, so it
 * needs a coroutine. getWebSessionQueryItemBlocking can be called from plain code and takes the
 * same url.
 */
interface MtsAnalyticsProvider {
    /**
     * Обновляет библиотеку переданным конфигом.
     * @param config - конфиг для обновления
     */
    fun updateConfig(config: MtsAnalyticsConfig)

    /**
     * Отправляет событие авторизации.
     * Должен вызываться после получения id пользователя, сразу после авторизации.
     * */
    fun sendAuthenticationEvent(userId: String, clientId: String? = null)

    /**
     * Отправляет простое событие с картой данных.
     * @param eventName - строка с именем события.
     * @param data - коллекция пар.
     */
    fun track(eventName: String, data: Map<String, String>)

    /**
     * Отправляет простое событие с ключом имени события.
     * @param eventName - строка с именем события.
     * @param eventCategory - строка с названием категории события.
     * @param eventAction - строка с действием события.
     */
    fun track(
        eventName: String,
        eventCategory: String,
        eventAction: String = ""
    )

    /**
     * Отправляет строготипизированное событие.
     * @param event - событие.
     */
    fun track(event: Event)

    /**
     * Отправляет простое событие с ключом имени события и списком пар ключ-значение.
     * @param eventName - строка с именем события.
     * @param pair - пары <ключ, значение>
     */
    fun track(eventName: String, vararg pair: Pair<String, String>)

    /**
     * Отправляет простое событие.
     * @param eventName - строка с именем события.
     */
    fun track(eventName: String)

    /**
     *  Устанавливает значения для геолокационных данных.
     *  @param latitude - широта.
     *  @param longitude - долгота.
     */
    fun setLocation(latitude: Double?, longitude: Double?)

    /**
     *  Устанавливает значения для геолокационных данных.
     *  @param location - переданный извне объект [Location].
     */
    fun setLocation(location: Location)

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
}
