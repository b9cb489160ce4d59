/*
 * Holds the styleable attribute array for BlurView, read by index.
 */
package blurring

import com.telvolin.who_calls.R

/** Attributes BlurView reads: index 0 is the overlay colour. */
object BlurViewStyleable {
    @JvmField
    val attributes: IntArray = intArrayOf(R.attr.blurOverlayColor)
}
