package session2

/**
 * The row of the `session_config` table; timeouts and lifetime in seconds.
 */
data class SessionConfigEntity(
    @JvmField val id: Long,
    @JvmField val backgroundTimeout: Int,
    @JvmField val activeTimeout: Int,
    @JvmField val lifetime: Int,
)
