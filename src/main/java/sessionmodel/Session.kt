/*
 * Holds one session's state under three sets of names: the constructor fields, getters named after
 * the session row's columns, and aliases used by the expiry logic and the event meta. Every alias
 * reads or writes a constructor field, so each value is stored once. As a data class, its
 * equality, hashCode and copy see only the constructor fields.
 */
package sessionmodel

/**
 * One analytics session, as the session controller keeps it: the fields of a `session` row
 * (session2.SessionEntity). Times are elapsed-clock milliseconds, timeouts and lifetime seconds.
 * index 0 means "not stored yet": the table then assigns the next sessionIndex.
 */
data class Session(
    val id: String = "",
    var index: Int = 0,
    val backgroundStart: Long = 0,
    var backgroundTimeout: Int = 0,
    val fullSequence: Long = 0,
    val isForeground: Boolean = false,
    val backgroundSequence: Long = 0,
    val number: Long = 0,
    var eventCount: Long = 0,
    val isActive: Boolean = false,
    var lastActivityTime: Long = 0,
    var activeTimeout: Int = 0,
    val timeStart: Long = 0,
    var lifetime: Int = 0,
) {
    // the column names of session2.SessionEntity
    val sessionId: String get() = id
    val sessionIndex: Int get() = index
    val backgroundTimeStart: Long get() = backgroundStart
    val backgroundCount: Long get() = fullSequence
    val sessionCountActionForCurrentSession: Long get() = backgroundSequence
    val sessionCountForDevice: Long get() = number
    val eventIndexInSession: Long get() = eventCount
    val sessionActiveTime: Long get() = lastActivityTime
    val sessionActiveTimeout: Int get() = activeTimeout
    val startTimestamp: Long get() = timeStart

    // the names the controller uses for expiry
    var lastActivity: Long
        get() = lastActivityTime
        set(value) {
            // Writing lastActivity changes lastActivityTime, which sessionActiveTime also returns.
            lastActivityTime = value
        }
    val foregroundStart: Long get() = timeStart
    var foregroundTimeout: Int
        get() = lifetime
        set(value) {
            // foregroundTimeout and lifetime are one value: setting foregroundTimeout to 1800
            // makes lifetime 1800.
            lifetime = value
        }
    val activeInBackgroundInterval: Int get() = backgroundTimeout

    // the event meta session (ma_mc, ma_sc, ma_dev_sc)
    val messageCount: Long get() = eventCount
    val sessionCount: Long get() = backgroundSequence
    val deviceSessionCount: Long get() = number
}
