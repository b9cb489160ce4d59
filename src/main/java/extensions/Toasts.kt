/*
 * Shows a plain system toast from the current activity.
 */
package extensions

import android.app.Activity
import android.widget.Toast
import com.telvolin.who_calls.base.extentions.ToastType

/**
 * Shows a short toast with an optional title line above the message. The type (success, error, ...)
 * is the caller's kind of message; a plain system toast shows them all alike.
 */
fun Activity.showToast(type: ToastType, title: String?, message: String) {
    // A null or empty title gives just the message; title "Saved" with message "Done" gives two
    // lines, Saved and then Done.
    val text = if (title.isNullOrEmpty()) message else "$title\n$message"
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
