/*
 * Emits SpamFlagOn with the number and duration when enabled is true, otherwise SpamFlagOff, on
 * the view model's collector.
 */
package app.spam.check

class SpamFlagUpdater(
    private val enabled: Boolean,
    private val phoneNumber: String,
    private val duration: Long,
    private val repository: SpamReportViewModel,
) {

    suspend operator fun invoke() = when (enabled) {
        true -> SpamFlagOn(phoneNumber, duration)
        else -> SpamFlagOff
    }.let {
        repository.collector.emit(it)
    }
}
