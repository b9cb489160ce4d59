/*
 * A plain View whose layout params, set at construction, make it fill its parent in both width and
 * height.
 */
package overlay

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** Full-size view laid over the activity content behind a top-level modal card; its colour is animated. */
class OverlayView(context: Context) : View(context) {
    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
