package config.fetch

/** Sends spam reports to the spam_inform server. */
interface ProtectorSpamRepository {
    /** True when the server accepted the report of [number] from [source] at [date] with [flag]. */
    suspend fun sendNumber(source: String, number: String, date: Long, flag: Boolean): Boolean
}
