/*
 * Tracks the current session and crash configuration, and installs a CrashReportHandler built
 * around this instance as the process-wide default uncaught exception handler. startCollect saves
 * the handler it replaces, and stopCollect puts that one back. Session updates are guarded by a
 * coroutine mutex, and config updates by a monitor lock.
 */
package app.crash

import android.content.Context
import cache.crash.CachedSession
import renlatro.CrashConfiguration
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.telvolin.analytics.sdk.core.datetime.TimeSource
import ru.telvolin.analytics.sdk.crashes.uncaughtexceptions.UncaughtExceptionsDataSource
import ru.telvolin.analytics.sdk.di.CurrentTime
import ru.telvolin.analytics.sdk.logger.Logger
import session2.SessionEntity

class DefaultUncaughtExceptionsDataSource @Inject constructor(
    @JvmField val context: Context,
    @CurrentTime @JvmField val timeSource: TimeSource
) : UncaughtExceptionsDataSource {

    @JvmField var sessionInfo: CachedSession? = null
    /**
     * startCollect sets this and stopCollect restores and clears it, so a second startCollect
     * without a stop saves the handler installed by the first call.
     */
    @JvmField var previousHandler: Thread.UncaughtExceptionHandler? = null
    private val mutex = Mutex(locked = false)
    private val lock = Object()

    /**
     * Used until updateConfig replaces it under lock.
     */
    @JvmField var config: CrashConfiguration = CrashConfiguration(0, 0x1F)

    override suspend fun onSessionUpdate(sessionState: SessionEntity?) {
        mutex.withLock {
            Logger.d("UncaughtExceptionsDataSource", "On new session id:${sessionState?.sessionId}")
            // A null session state still yields a CachedSession, with both fields null, rather
            // than a null sessionInfo.
            sessionInfo = CachedSession(sessionState?.sessionId, sessionState?.sessionCountForDevice?.toString())
        }
    }

    override fun startCollect() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler(this))
    }

    override fun stopCollect() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        previousHandler = null
    }

    override fun updateConfig(config: CrashConfiguration) {
        synchronized(lock) {
            this.config = config
        }
    }

}
