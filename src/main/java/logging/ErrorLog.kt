/*
 * Writes one fixed error message through Timber, with no tag and no throwable.
 */
package logging

import timber.log.Timber

/** Logs that a request failed. */
object ErrorLog {
    @JvmStatic
    fun e() {
        Timber.e("request failed")
    }
}
