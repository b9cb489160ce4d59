/*
 * Emits ButtonState on the collector, true only when both enabled and silent are true.
 */
package app.spam.check

class SpamModeUpdater(private val repository: SpamReportViewModel, private val enabled: Boolean, private val silent: Boolean) {

    suspend operator fun invoke() = ButtonState(enabled && silent)
        .let {
            repository.collector.emit(it)
        }
}
