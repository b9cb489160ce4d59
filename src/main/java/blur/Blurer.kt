package blur

import android.app.Activity
import android.view.View
import blurimpl.BlurImpl

/** Makes the blur drawers of one activity's views. */
class Blurer(private val activity: Activity) {
    /** A drawer that blurs [source] behind [view], tinted with [overlayColor]. */
    fun create(view: View, source: View, overlayColor: Int, radius: Float): blurring.Blurer =
        BlurImpl(view, source, overlayColor, radius)
}
