package app.ui.units

import android.content.Context
import kotlin.math.roundToInt

/** Sizes given in dp, turned into pixels of this screen. */
object ScreenUnits {
    /** [dp] density-independent pixels as whole pixels (rounded) for [context]'s display. */
    @JvmStatic
    fun scaledWidth(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density).roundToInt()
}
