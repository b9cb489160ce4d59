package app.spam.check

/**
 * What the spam-report view model emits on its collector: the outcome of a report, the request to
 * confirm a report from the call list, and the state of the input sheet's send button.
 */
sealed class SpamEvent

/** The server accepted the report. */
object SpamCacheHit : SpamEvent()

/** The report failed; it carries what a retry sends again: the number, the flag and the date. */
class SpamCheckResult(
    @JvmField val phoneNumber: String,
    @JvmField val isSpam: Boolean,
    @JvmField val timestamp: Long,
) : SpamEvent()

/** A call was picked for a report: ask to confirm it. */
class SpamFlagOn(@JvmField val phoneNumber: String, @JvmField val duration: Long) : SpamEvent()

/** Reporting from the call list was turned off. */
object SpamFlagOff : SpamEvent()

/** Whether the input sheet's send button is enabled. */
class ButtonState(@JvmField val enabled: Boolean) : SpamEvent()
