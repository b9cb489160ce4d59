/*
 * A static wrapper over isNullOrEmpty for Java callers; null and empty both give false.
 */
package util

/** String checks the call card uses. */
object StringUtils {
    @JvmStatic
    fun isNotNullOrEmpty(value: CharSequence?): Boolean = !value.isNullOrEmpty()
}
