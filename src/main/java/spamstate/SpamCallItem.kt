package spamstate

/** One row of the spam-calls list. */
sealed class SpamCallItem {

    /** The header of one day's calls. */
    data class Day(val date: String) : SpamCallItem()

    /** One call: [name] is the cached contact name (null for an unknown number), [date] in milliseconds. */
    data class Call(val number: String, val name: String?, val type: Int, val date: Long) : SpamCallItem()
}
