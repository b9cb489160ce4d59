package spamstate

/** What the spam-calls list shows: the shimmer while loading, the calls, or an empty result. */
sealed class SpamCallsState

/** The call history is being read: the shimmer runs and the list is hidden. */
object Loading : SpamCallsState()

/** The call history, newest first, with a date row before each day's calls. */
class Content(@JvmField val calls: List<SpamCallItem>) : SpamCallsState()

/** Nothing to list. */
sealed class EmptyResult : SpamCallsState()

/** The call history cannot be read (no permission): the list title is hidden too. */
object Hidden : EmptyResult()

/** The call history is empty: the empty view says so. */
object NoCalls : EmptyResult()
