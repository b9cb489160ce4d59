/*
 * Holds the views of the time picker modal card so a screen can use them directly, with container
 * as the root.
 */
package pickerbinding

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.telvolin.design.Button
import ru.telvolin.design.wheel.picker.time.TimePicker

/**
 * Binding of fragment_mts_modal_card_time_picker: cancel (action) and primary (icon) buttons, the
 * picker (card), title, content. Takes the views as findViewById gives them, already checked.
 */
class TimePickerModalCardBinding(
    container: FrameLayout?,
    actionButton: Button?,
    iconButton: Button?,
    card: TimePicker?,
    titleTextView: TextView?,
    mtsRootLayout: LinearLayout?,
) : ViewBinding {
    /**
     * Each !! throws NullPointerException during construction when its view is null, so a binding
     * never exists with a view missing.
     */
    val container: FrameLayout = container!!
    val actionButton: Button = actionButton!!
    val iconButton: Button = iconButton!!
    val card: TimePicker = card!!
    val titleTextView: TextView = titleTextView!!
    val mtsRootLayout: LinearLayout = mtsRootLayout!!

    /**
     * Returns the same container that callers can also read as a field.
     */
    override fun getRoot(): FrameLayout = container
}
