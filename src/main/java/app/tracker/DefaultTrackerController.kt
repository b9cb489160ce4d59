/*
 * Receives events from the public track calls, the install check and internal log events, wraps
 * each as an EventEnvelope and sends it into a rendezvous channel from its own coroutine. Nothing
 * is received until start() launches two consumer loops that pass each event to a new
 * TrackerRequestCollector, so sends made earlier stay suspended until then. attachSession waits
 * for the startup job that closes active sessions before it asks the session controller for one.
 * Replacing the configuration updates the logger and the crash repository, while pause and resume
 * only flip the resumed flag.
 */
package app.tracker

import android.location.Location
import android.util.Log
import app.analytics.AppStatic2
import app.analytics.EventEnvelope
import app.analytics.Meta
import app.analytics.MmEvent2
import app.analytics.Session
import renlatro.CrashConfiguration
import app.installation.Installation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import mapper.toEnvelope
import ru.telvolin.analytics.sdk.autodata.AutoDataRepository
import ru.telvolin.analytics.sdk.config.LibBuildConfig
import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider
import ru.telvolin.analytics.sdk.crashes.CrashesRepository
import ru.telvolin.analytics.sdk.emitter.controller.EmitterEventController
import ru.telvolin.analytics.sdk.events.contract.ETypeInternal
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.session.SessionController
import ru.telvolin.analytics.sdk.tracker.TrackerController
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Контроллер трекера.
 * Единственная задача контроллера, принимать события от других подсистем SDK
 * и обрабатывать их, а также [updateTrackerConfig].
 */
class DefaultTrackerController(
    private val dispatchers: DispatcherProvider,
    private val buildConfig: LibBuildConfig,
    internal val emitterEventController: EmitterEventController,
    internal val sessionController: SessionController,
    internal val autoDataRepository: AutoDataRepository,
    internal val crashesRepository: CrashesRepository,
) : TrackerController {

    // Канал событий, ожидающих отправки
    val channel = Channel<EventEnvelope>()

    // Флаг запущенного (не приостановленного) трекера
    internal val resumed = AtomicBoolean(false)

    // Флаг однократного запуска потребителей канала
    private val started = AtomicBoolean(false)

    // Блокировка для замены конфигурации трекера
    private val configLock = Any()
    /**
     * Only the write in updateTrackerConfig takes configLock; other reads do not. The init block
     * reads this default to set the log level and crash settings before any update arrives.
     */
    internal var trackerConfig: TrackerConfiguration = TrackerConfiguration(null, null, false, 15)

    // Closes the sessions an earlier start left open; no event takes a session before it ends
    private val closeSessionsJob: Job

    init {
        Log.d(TAG, "Tracker init")
        // Kept as a Job so attachSession can join it; each launch here runs in its own scope, so
        // the other startup work does not wait for it.
        closeSessionsJob = scope().launch {
            sessionController.closeAllActiveSessions()
        }
        scope().launch {
            sessionController.startActiveSessionsMonitor()
        }
        scope().launch {
            logFingerprint()
        }
        // проверка новой установки в отдельном потоке
        CoroutineScope(Job() + dispatchers.io()).launch {
            checkInstallation()
        }
        // Cross-link requests become cross_platform events; each new session id logs the fingerprint.
        scope().launch {
            crossLinkJob(this@DefaultTrackerController)
        }
        scope().launch {
            fpTestJob(this@DefaultTrackerController)
        }
        // This is the same monitor that guards the logger update in updateTrackerConfig, so init
        // and an update do not write the logger settings at once.
        synchronized(this) {
            Logger.logLevel = trackerConfig.logLevel
        }

        /*
        Установки crash конфигурации
         */
        applyRenlaTro()
        Log.d(TAG, "Tracker init complete")
    }

    private suspend fun checkInstallation() {
        if (autoDataRepository.checkIsInstallationNew()) {
            // The install event goes through the channel like any other, so it gets auto data and
            // a session once start() has launched the consumers.
            scope().launch {
                val installEvent = buildInstallEvent()
                processEvent(installEvent)
            }
        }
    }

    /**
     * Привязка активной сессии к событию
     */
    internal suspend fun attachSession(event: EventEnvelope): EventEnvelope {
        // Error events are returned without a session.
        if (event.mmEvent.eventType == ETypeInternal.Error().value) {
            return event
        }

        // Log and Install events ask for the session with true and every other type passes false;
        // what the flag changes is decided by getActiveSessionForEvent.
        val sid = event.mmEvent.eventType == ETypeInternal.Log().value ||
                event.mmEvent.eventType == ETypeInternal.Install().value

        // Once the startup job has completed, join returns at once, so only events handled during
        // startup wait here.
        closeSessionsJob.join()
        // With no active session the envelope goes on unchanged.
        val session = sessionController.getActiveSessionForEvent(sid) ?: return event
        // Mutates the envelope's meta in place and returns the same instance; deviceSessionCount
        // is narrowed with toInt.
        event.meta.session = Session(
            session.sessionId,
            session.messageCount,
            session.sessionCount,
            session.deviceSessionCount.toInt()
        )
        return event
    }

    /**
     * Делаем ивент установки, в нём будут данные из [AutoDataRepository.getInstallation]
     */
    private suspend fun buildInstallEvent(): EventEnvelope {
        val referrer: Installation? = autoDataRepository.getInstallation()
        val contentObject = HashMap<String, Any?>()
        // Without installation data the content map stays empty, but the install event is still
        // built and sent.
        if (referrer != null) {
            contentObject["install_referrer"] = referrer.installReferrer
            contentObject["referrer_click_timestamp_seconds"] =
                referrer.referrerClickTimestampSeconds
            contentObject["referrer_click_timestamp_server_seconds"] =
                referrer.referrerClickTimestampServerSeconds
            contentObject["install_begin_timestamp_seconds"] =
                referrer.installBeginTimestampSeconds
            contentObject["install_begin_timestamp_server_seconds"] =
                referrer.installBeginTimestampServerSeconds
            contentObject["install_version"] = referrer.installVersion
            contentObject["google_play_instant"] = referrer.googlePlayInstant
            contentObject["hms_grc_country_code"] = referrer.hmsGrcCountryCode
        }
        return EventEnvelope(
            MmEvent2(
                null, "install",
                ETypeInternal.Install().value,
                null, null, null, contentObject, 57
            ),
        )
    }

    /**
     * Отправляет служебное событие с отпечатком устройства
     */
    suspend fun logFingerprint() {
        val fingerprint: String = autoDataRepository.getFingerPrintTest()
        val logEvent = EventEnvelope(
            MmEvent2(
                null, "log_fp",
                ETypeInternal.Log().value,
                null, null, null, null, 121
            ),
            Meta(null, AppStatic2(fingerprint, 65503), 63),
        )
        Logger.d(TAG, "Tracker logEvent:$logEvent")
        // Sent from a separate coroutine because the rendezvous send suspends until a consumer
        // takes it, which happens only after start(); logFingerprint itself returns without
        // waiting.
        scope().launch {
            StoreEventCoroutine(this@DefaultTrackerController, logEvent).invoke()
        }
    }

    override fun isResumed(): Boolean {
        return resumed.get()
    }

    override fun pause() {
        // compareAndSet makes repeated calls do nothing and logs only on a real change from
        // resumed to paused.
        if (resumed.compareAndSet(true, false)) {
            Logger.d(TAG, "Tracker paused")
        }
    }

    override fun resume() {
        // Logs only on a real change from paused to resumed.
        if (resumed.compareAndSet(false, true)) {
            Logger.d(TAG, "Tracker resumed")
        }
    }

    override fun start() {
        // start() marks the tracker resumed; the consumers below are launched only on the first call.
        resumed.set(true)
        // compareAndSet lets only the first caller through, even under concurrent calls, so the
        // consumers and sendCrashes are launched once.
        if (started.compareAndSet(false, true)) {
            Logger.d(TAG, "Tracker started")
        } else {
            return
        }
        // Two loops receive from the same channel and each event is taken by only one of them, so
        // up to two events are handled at the same time.
        scope().launch {
            for (event in channel) {
                // A fresh collector is built for each event.
                TrackerRequestCollector(this@DefaultTrackerController, 2).emit(event)
            }
        }
        scope().launch {
            for (event in channel) {
                TrackerRequestCollector(this@DefaultTrackerController, 2).emit(event)
            }
        }
        scope().launch {
            sendCrashes(this@DefaultTrackerController)
        }
    }

    override fun updateTrackerConfig(config: TrackerConfiguration) {
        // Compared outside configLock; an equal config returns early and does not reapply the
        // crash settings.
        if (trackerConfig == config) {
            return
        }
        Logger.d(TAG, "Tracker config update begin")
        // Two monitors are used: configLock guards only this write, while the logger settings
        // below share the monitor used in init.
        synchronized(configLock) { trackerConfig = config }
        synchronized(this) {
            Logger.logLevel = trackerConfig.logLevel
            // A null delegate leaves the current Logger.delegate in place rather than clearing it.
            trackerConfig.loggerDelegate?.let { Logger.delegate = it }
        }

        /*
        Установки crash конфигурации
         */
        applyRenlaTro()
        Logger.d(TAG, "Tracker config update complete")
    }

    private fun applyRenlaTro() {
        // Reads trackerConfig without configLock; the stacktrace length comes from the config and
        // the second value is fixed at 15.
        crashesRepository.updateConfig(
            CrashConfiguration(
                trackerConfig.stacktraceLength, 15,
            )
        )
        // Called from init and after each changed config, so collection is started or stopped to
        // match the current crashReportingEnabled flag.
        if (trackerConfig.crashReportingEnabled) {
            crashesRepository.startCollect()
        } else {
            crashesRepository.stopCollect()
        }
    }

    /**
     * Публичный метод обработки пользовательских событий
     */
    override fun track(event: Event) {
        Logger.d(TAG, "Tracker on new event")
        // Returns at once; the envelope is queued by the coroutine that processEvent launches.
        processEvent(event.toEnvelope())
    }

    override fun setLocation(location: Location) {
        autoDataRepository.setLocation(location)
    }

    override fun setLocation(latitude: Double?, longitude: Double?) {
        autoDataRepository.setLocation(latitude, longitude)
    }

    /**
     * Публичный метод обработки пользовательских событий
     */
    override fun track(eventName: String) {
        Logger.d(TAG, "Tracker on new event")
        processEvent(Event.CustomEvent(eventName).toEnvelope())
    }

    /**
     * Публичный метод обработки пользовательских событий
     */
    override fun track(eventName: String, key: String, value: String) {
        Logger.d(TAG, "Tracker on new event")
        processEvent(
            Event.CustomEvent(eventName, customDimensions = mapOf(key to value)).toEnvelope(),
        )
    }

    /**
     * Публичный метод обработки пользовательских событий
     */
    override fun track(eventName: String, vararg pair: Pair<String, String>) {
        Logger.d(TAG, "Tracker on new event")
        // mapOf(*pair) keeps the last value when keys repeat, and with no pairs the dimension map
        // is empty.
        processEvent(
            Event.CustomEvent(eventName, customDimensions = mapOf(*pair)).toEnvelope(),
        )
    }

    override fun track(eventName: String, map: Map<String, String>) {
        Logger.d(TAG, "Tracker on new event")
        processEvent(
            Event.CustomEvent(eventName, customDimensions = map).toEnvelope(),
        )
    }

    override fun sendAuthenticationEvent(ssoState: String, crossLink: String?) {
        // A null crossLink becomes an empty string, and the auth state goes into the content map
        // under ma_auth_state.
        val crossAuthEvent = EventEnvelope(
            MmEvent2(
                null, "cross_auth",
                ETypeInternal.Log().value,
                null, crossLink.orEmpty(), null,
                hashMapOf(
                    "ma_auth_state" to ssoState
                ), 41
            ),
        )
        Logger.d(TAG, "Tracker crossAuthEvent:$crossAuthEvent")
        // SendEventCoroutine performs the same channel send as StoreEventCoroutine.
        scope().launch {
            SendEventCoroutine(this@DefaultTrackerController, crossAuthEvent).invoke()
        }
    }

    private fun processEvent(event: EventEnvelope) {
        Logger.d(TAG, "Tracker processEvent:$event")
        // Every event gets its own coroutine, so callers never block on the rendezvous channel;
        // events sent before start() wait as suspended coroutines, with no set order among them.
        scope()
            .launch {
                StoreEventCoroutine(this@DefaultTrackerController, event).invoke()
            }
    }

    /**
     * Each call builds a new scope with its own SupervisorJob, so launched coroutines share no
     * parent and no single job can cancel them all.
     */
    internal fun scope(): CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.io())

    private companion object {
        const val TAG = "TrackerController"
    }
}
