package ru.telvolin.analytics.sdk.publicimpl

import ru.telvolin.analytics.sdk.config.LibBuildConfig
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase
import ru.telvolin.analytics.sdk.emitter.controller.EmitterEventController
import ru.telvolin.analytics.sdk.emitter.repositories.CommonEventsRepository
import ru.telvolin.analytics.sdk.emitter.repositories.ErrorEventsRepository
import ru.telvolin.analytics.sdk.network.repository.NetworkRepository
import ru.telvolin.analytics.sdk.preferences.repository.PreferenceRepository
import ru.telvolin.analytics.sdk.session.SessionController
import ru.telvolin.analytics.sdk.session.SessionRepository
import ru.telvolin.analytics.sdk.tracker.TrackerController

/**
 * Скрытый интерфейс для сдк нативных фичей.
 */
interface HiddenApi {

    /**
     * Контроллер сессий.
     */
    fun sessionController(): SessionController

    /**
     * Основная БД сдк.
     */
    fun database(): AnalyticsDatabase

    /**
     * Данные сборки сдк.
     */
    fun buildConfig(): LibBuildConfig

    /**
     * Репозиторий для работы с настройками сдк.
     */
    fun preferenceRepository(): PreferenceRepository

    /**
     * Репозиторий для отправки событий
     */
    fun networkRepository(): NetworkRepository

    /**
     * Репозиторий для сохранения событий из коннекторов/хендлеров аналитики
     */
    fun commonEventsRepository(): CommonEventsRepository

    /**
     * Репозиторий для сохранения событий ошибок системы аналитики
     */
    fun errorEventsRepository(): ErrorEventsRepository
    /**
     * These return internal components directly, outside MtsAnalyticsProvider. sessionRepository()
     * reads and writes stored sessions, while sessionController() manages session lifecycle over
     * the same Session model. Changes made through one are seen by the other only through shared
     * storage.
     */
    fun trackerController(): TrackerController
    fun sessionRepository(): SessionRepository
    fun emitterEventController(): EmitterEventController
}
