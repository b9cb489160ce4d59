/*
 * Attribute id array for obtainStyledAttributes; its order fixes each attribute's index in the
 * returned TypedArray.
 */
package styleable

import com.telvolin.who_calls.R

/** Attributes Card reads: index 0 the press-scale animation flag, index 1 the background state ordinal. */
object CardStyleable {
    @JvmField
    val attributes: IntArray = intArrayOf(R.attr.mtsCardAnimationOnClickEnabled, R.attr.mtsCardBackgroundState)
}
