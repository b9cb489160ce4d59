package spamstate

/** What the spam-calls list shows: the shimmer while loading, the calls, or an empty result. */
sealed class SpamCallsState

/** The call history is being read: the shimmer runs and the list is hidden. */
object Loading : SpamCallsState()

/** The call history, newest first, with a date row before each day's calls. */
class Content(@JvmField val calls: List<SpamCallItem>) : SpamCallsState()

/** Nothing to list. */
sealed class EmptyResult : SpamCallsState()

/** Nothing to show: the list title is hidden too (CallHistory gives it for no case). */
object Hidden : EmptyResult()

/** The call history is empty: the empty view says so. */
object NoCalls : EmptyResult()
