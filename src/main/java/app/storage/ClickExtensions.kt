/*
 * Adds a View extension that sets the click listener through onClickListenerForClass.
 */
package app.storage

import android.view.View
import extensions.onClickListenerForClass

/** Installs [listener] as the view's click listener (null removes it). */
fun View.setClick(listener: View.OnClickListener?) {
    onClickListenerForClass = listener
}
