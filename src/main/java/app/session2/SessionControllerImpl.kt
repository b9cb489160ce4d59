/*
 * Keeps the newest active session in a SessionRepository, closing and replacing it once its
 * timeouts run out. Event, web-link and config calls all go through getOrCreateSession, which
 * checks the newest active session, closes it if expired and otherwise starts a new one.
 * Foreground changes stamp background times and sequence numbers on that session. eventMutex
 * orders each event's read-modify-write against config-driven timeout changes, so neither
 * overwrites the other. A lazy monitor job, started by startActiveSessionsMonitor, repeats a check
 * pass every few seconds.
 */
package app.session2

import android.util.Log
import sessionmodel.Session
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.telvolin.analytics.sdk.autodata.lifecycle.LifecycleDataSource
import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider
import ru.telvolin.analytics.sdk.core.datetime.TimeSource
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.session.SessionController
import ru.telvolin.analytics.sdk.session.SessionRepository
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Returns the larger value, so a config change can lengthen but never shorten a running session's
 * timeout: old 60 with new 30 gives 60, and old 60 with new 90 gives 90.
 */
private fun SessionConfiguration.getNonDecreasingTimeout(oldValue: Int, newValue: Int) =
    if (oldValue > newValue) oldValue else newValue

/**
 * Базовая реализация сессии в SDK
 */
internal class SessionControllerImpl(
    internal val dispatchers: DispatcherProvider,
    internal val elapsedTimeSource: TimeSource,
    private val timeSource: TimeSource,
    internal val sessionRepository: SessionRepository,
    internal val lifecycle: LifecycleDataSource
) : SessionController {

    /**
     * Held by getActiveSessionForEvent and by the timeout adjustment in updateSessionConfig, since
     * both read the session and write it back whole.
     */
    private val eventMutex = Mutex(false)

    /**
     * Compared with the incoming value in updateSessionConfig so that an identical config is
     * ignored.
     */
    internal var config: SessionConfiguration = SessionConfiguration(0, 0, 0, 14)
    /**
     * Written under foregroundMutex but read without it by updateActiveSessions.
     */
    internal val isForeground = AtomicBoolean(false)
    private val foregroundMutex = Mutex(false)

    /**
     * With no replay or buffer, emit suspends until every current subscriber has taken the value,
     * and a value emitted with no subscribers is dropped.
     */
    internal val fpTestRequestsFlow = MutableSharedFlow<String>()
    override val fpTestRequests: SharedFlow<String> = fpTestRequestsFlow

    internal val crossLinkRequestsFlow = MutableSharedFlow<String>()

    override val crossLinkRequests: SharedFlow<String> = crossLinkRequestsFlow

    /**
     * Each collector gets its own scope with a SupervisorJob, so a failure in one does not cancel
     * the other.
     */
    init {
        Log.d(TAG, "Session init")
        createIoScope().launch {
            collectSessionConfig()
        }

        createIoScope().launch {
            collectForeground()
        }

        Log.d(TAG, "Session init complete")
    }

    internal suspend fun updateForegroundState(foreground: Boolean) {
        foregroundMutex.withLock {
            isForeground.set(foreground)
        }
    }

    /**
     * Only the newest active session is checked; if it has expired it is closed here and null is
     * returned, so the caller starts a fresh session.
     */
    private suspend fun getValidActiveSession(): Session? {
        Logger.d(TAG, "Session filter valid")
        val session = sessionRepository.getActiveNewestSession()
        return if (session == null || isSessionExpired(session)) {
            if (session != null) {
                Logger.d(TAG, "Session close invalid")
                closeSession(session)
            }
            null
        } else {
            session
        }
    }

    /**
     * The session is written back as a copy with isActive false.
     */
    internal suspend fun closeSession(
        origin: Session
    ) {
        val session = origin.copy(isActive = false)
        Logger.d(TAG, "Session close index:${session.index}, id:${session.id}")
        updateSession(session)
        Logger.d(TAG, "Session closed:$session")
    }

    override suspend fun closeAllActiveSessions() {
        val sessions = sessionRepository.getAllActiveSession()
        sessions.forEach { closeSession(it) }
    }

    /**
     * Does nothing when there is no valid session. Going to background stamps backgroundStart and
     * advances fullSequence, copying it into backgroundSequence (4 becomes 5 for both). Returning
     * to foreground sets backgroundStart to zero, which switches off the background expiry checks.
     */
    internal suspend fun setSessionForeground(foreground: Boolean) {
        Logger.d(TAG, "Session set foreground:$foreground")
        getValidActiveSession()?.let {
            val updatedSession = if (foreground) {
                it.copy(backgroundStart = 0, isForeground = true)
            } else {
                val nextSequence = it.fullSequence + 1
                it.copy(
                    backgroundStart = elapsedTimeSource.now(),
                    fullSequence = nextSequence,
                    isForeground = false,
                    backgroundSequence = nextSequence
                )
            }
            updateSession(updatedSession)
        }
    }

    private fun createIoScope() = CoroutineScope(SupervisorJob() + dispatchers.io())

    /**
     * Timeouts are multiplied by 1000 to match the elapsed clock, and a zero timestamp skips its
     * check. With backgroundStart 10000 and backgroundTimeout 30, the session expires once now
     * passes 40000. The third and fifth clauses also expire a session whose timestamp lies more
     * than one timeout ahead of now, as happens when the elapsed clock has restarted.
     */
    internal fun isSessionExpired(session: Session): Boolean {
        val currentTime = elapsedTimeSource.now()

        val foregroundStart = session.foregroundStart
        val foregroundTimeout = session.foregroundTimeout * 1000

        return (foregroundStart > 0 && (foregroundStart + foregroundTimeout < currentTime))
                || (session.backgroundStart > 0 && (session.backgroundStart + session.backgroundTimeout * 1000 < currentTime))
                || (session.backgroundStart > (session.backgroundTimeout * 1000 + currentTime))
                || (session.lastActivity > 0 && (session.lastActivity + session.activeTimeout * 1000 < currentTime))
                || (session.lastActivity > (currentTime + session.activeTimeout * 1000))
    }

    internal suspend fun getOrCreateSession(): Session {
        Logger.d(TAG, "[${android.os.Process.myPid()}] Session get or create")
        return getValidActiveSession() ?: startNewSession()
    }

    /**
     * Stamping lastActivity restarts the activity timeout. With eventCount 3, passing false stores
     * 4. Passing true stores 3 and returns the object with its count zeroed, but that zero is not
     * saved.
     */
    override suspend fun getActiveSessionForEvent(event: Boolean): Session =
        eventMutex.withLock {
            Logger.d(TAG, "[${android.os.Process.myPid()}] getActiveSessionForEvent")

            val session = getOrCreateSession()
            if(!event) {
                session.eventCount++
            }

            session.lastActivity = elapsedTimeSource.now()
            updateSession(session)
            if (event) {
                session.eventCount = 0
            }

            session
        }

    /**
     * The emit happens before the session lookup, so this waits until the cross-link subscribers
     * have received the url. The result has the form _ma=<session id>.<wall-clock time>.
     */
    override suspend fun getWebSessionQueryItemAsync(url: String): String {
        Logger.d(TAG, "Session web query item async with url: $url")
        crossLinkRequestsFlow.emit(url)
        return withContext(dispatchers.io()) {
            val session = getOrCreateSession()
            "_ma=${session.id}.${timeSource.now()}"
        }
    }

    /**
     * The emit runs in a separate scope so that subscribers cannot hold up the caller, while
     * runBlocking blocks the calling thread until a session is found or created.
     */
    override fun getWebSessionQueryItemBlocking(url: String): String {
        Logger.d(TAG, "Session web query item blocking with url: $url")
        createIoScope().launch {
            crossLinkRequestsFlow.emit(url)
        }
        return runBlocking(EmptyCoroutineContext) {
            val session = getOrCreateSession()
            "_ma=${session.id}.${timeSource.now()}"
        }
    }

    /**
     * LAZY means the loop does not run until startActiveSessionsMonitor calls start. Calling start
     * again on a job that is already running has no effect.
     */
    private val activeSessionsMonitorJob = createIoScope().launch(start = CoroutineStart.LAZY) {
        while (true) {
            updateActiveSessions()
            activeSessionsLoop()
            delay(ACTIVE_SESSION_MONITOR_DELAY)
        }
    }

    /**
     * Only logs details of each active session, including how long it has run by wall clock and
     * the current foreground flag. It changes nothing.
     */
    private suspend fun updateActiveSessions() {
        val pid = android.os.Process.myPid()
        val currentThreadName = Thread.currentThread().getName()
        Logger.d(TAG, "[${pid}] Session current thread in update active session = ${currentThreadName}")
        Logger.d(TAG, "[${pid}] Session check active sessions")

        @Suppress("MagicNumber")
        sessionRepository.getAllActiveSession().forEach {
            Logger.v(TAG, "[${pid}] Session active session check: ${it.id}")

            val currentTime = timeSource.now()
            val isBackground = isForeground.get().not()

            Logger.v(TAG, "[${pid}] Session active session now: ${currentTime}")
            Logger.v(TAG, "[${pid}] Session active session now duration: ${currentTime - it.timeStart} active in background:$isBackground and active session duration: ${it.activeInBackgroundInterval} **************")
        }
    }

    override fun startActiveSessionsMonitor() {
        activeSessionsMonitorJob.start()
        Logger.d(TAG, "Session start active session monitor")
    }

    /**
     * coroutineScope returns only after any child coroutines launched in the supplied scope have
     * finished.
     */
    override suspend fun startNewSession(): Session = coroutineScope {
        startNewSession(this)
    }

    override suspend fun updateSession(session: Session) {
        sessionRepository.updateSession(session)
    }

    /**
     * Returns at once and launches asynchronously, so the stored session's timeouts change only
     * after this call has returned.
     */
    override fun updateSessionConfig(config: SessionConfiguration) {
        if (this.config == config) {
            return
        }
        createIoScope().launch {
            // Read before updateConfig overwrites it: the stored config, as the in-memory one may
            // not have loaded yet. With none stored the new values apply as they are.
            val oldConfig: SessionConfiguration = sessionRepository.getSessionConfiguration() ?: config
            updateConfig(config)
            // Under eventMutex: an event reads its session and writes it back whole, which would
            // undo an adjustment made between the two.
            eventMutex.withLock {
                sessionRepository.inNonActive {
                    val session = it.getActiveNewestSession()
                    if(session != null) {
                        // The config's lifetime becomes the session's foregroundTimeout.
                        session.foregroundTimeout = config.getNonDecreasingTimeout(oldConfig.lifetime, config.lifetime)
                        session.activeTimeout = config.getNonDecreasingTimeout(oldConfig.activeTimeout, config.activeTimeout)
                        session.backgroundTimeout = config.getNonDecreasingTimeout(oldConfig.backgroundTimeout, config.backgroundTimeout)
                        updateSession(session)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "SessionController"
        /**
         * Delay between monitor passes, in milliseconds.
         */
        private const val ACTIVE_SESSION_MONITOR_DELAY = 5000L
    }
}
