/*
 * Sends one signed inform request and reports whether it succeeded. invoke builds a UTC time tag
 * and digests the lowercased concatenation of procId, tag, platform, state and a salt from
 * settings.signer. It then posts those fields with the checksum through settings.api. Any
 * exception is logged and becomes false.
 */
package config.fetch

import android.os.Build
import crypto.Digest
import dates.toZoned
import java.util.Date
import logging.ErrorLog
import org.threeten.bp.format.DateTimeFormatter

internal class ConfigFetchJob(
    private val timeMillis: Long,
    private val settings: FetchSettings,
    private val procId: String,
    private val platform: String,
    private val state: Boolean,
) {
    suspend operator fun invoke(): Any {
        val result = runCatching {
            val zoned = Date(timeMillis).toZoned()
            // Shift the local wall-clock time to UTC
            val time = zoned.minusSeconds(zoned.offset.totalSeconds.toLong())
            val userAgent = "SampleApp/ (Android; " + Build.VERSION.SDK_INT + "; " + Build.MANUFACTURER + "; " +
                Build.MODEL + ") config/1.0.0"
            // Drops any fractional seconds and appends Z, so the tag that enters the checksum text
            // ends at whole seconds.
            val tag = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(time).substringBefore(".") + "Z"
            val salt = settings.signer.salt()
            val text = "${procId}${tag}${platform}$state${salt}".lowercase()
            val checksum = Digest.compute(text)
            val body = InformBody(salt, procId, platform, tag, state, checksum)
            settings.api.postInform(userAgent, "application/json", body).raw().isSuccessful
        }
        if (result.isFailure ) ErrorLog.e()
        return result.getOrDefault(false)
    }
}
