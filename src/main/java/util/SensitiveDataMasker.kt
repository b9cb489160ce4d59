/*
 * Two separate steps: findActivity resolves a control's context, and maskView wires that
 * activity's content into a BlurView.
 */
package util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import blurimpl.BlurImpl
import ru.telvolin.design.blur.BlurView

/** Finds the hosting activity of a control and gives a BlurView the activity content as the blur source. */
object SensitiveDataMasker {
    /** The activity a context wraps, or null (for example a service context). */
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        // Unwraps ContextWrapper layers one base context at a time; a context that is not a
        // wrapper ends the walk with null.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /** Blurs what the activity content shows behind [view]. */
    @JvmStatic
    fun maskView(view: BlurView, activity: Activity) {
        // BlurImpl receives the content root found under android.R.id.content, together with the
        // view's own overlay colour.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        view.blurer = BlurImpl(view, content, view.overlayColor)
    }
}
