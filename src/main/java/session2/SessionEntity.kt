package session2

/**
 * A row of the `session` table: one session's counters and timers.
 */
data class SessionEntity(
    @JvmField val sessionId: String,
    @JvmField val sessionIndex: Int,
    @JvmField val backgroundTimeStart: Long,
    @JvmField val backgroundTimeout: Int,
    @JvmField val backgroundCount: Long,
    @JvmField val isForeground: Boolean,
    @JvmField val sessionCountActionForCurrentSession: Long,
    @JvmField val sessionCountForDevice: Long,
    @JvmField val eventIndexInSession: Long,
    @JvmField val isActive: Boolean,
    @JvmField val sessionActiveTime: Long,
    @JvmField val sessionActiveTimeout: Int,
    @JvmField val startTimestamp: Long,
    @JvmField val lifetime: Int,
)
