package units

import android.content.res.Resources
import kotlin.math.roundToInt

/** Density conversions with the device's display metrics. */
object Dimensions {
    /** [dp] density-independent pixels in pixels, rounded. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
