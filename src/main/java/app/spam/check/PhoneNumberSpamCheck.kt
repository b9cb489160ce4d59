/*
 * Reduces the number to digits, passes them with region, timestamp and spam flag to the
 * ConfigFetcher in configProvider, and emits the outcome on the collector.
 */
package app.spam.check

import app.phone.PhoneNumberFormatter
import config.fetch.ConfigFetcher

class PhoneNumberSpamCheck(
    private val repository: SpamReportViewModel,
    private val phoneNumber: String,
    private val regionCode: String,
    private val timestamp: Long,
    private val isSpam: Boolean,
) {

    suspend operator fun invoke() {
        (PhoneNumberFormatter.extractDigits(phoneNumber, false) ?: "")
            .let {
                (repository.configProvider.value as ConfigFetcher)
                    .fetchNumberConfig(regionCode, it, timestamp, isSpam)
            }.let {
                // Only a true result emits SpamCacheHit; anything else emits SpamCheckResult
                // carrying the original, unformatted number.
                when (it) {
                    true -> SpamCacheHit
                    else -> SpamCheckResult(phoneNumber, isSpam, timestamp)
                }
            }.let {
                repository.collector.emit(it)
            }
    }
}
