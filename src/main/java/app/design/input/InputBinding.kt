package app.design.input

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.viewbinding.ViewBinding
import ru.telvolin.design.IconButton

/**
 * Binding of layout_mts_input, the one InputBinding of the design-system Input. Java readers take
 * the views as fields.
 */
class InputBinding(
    root: LinearLayout,
    @JvmField val actionButton: IconButton,
    @JvmField val bottomLabelTextView: TextView,
    @JvmField val disabledInputIcon: ImageView,
    @JvmField val editButton: IconButton,
    @JvmField val editText: AppCompatEditText,
    @JvmField val optionalLabelTextView: TextView,
    @JvmField val stateButton: IconButton,
    @JvmField val topLabelContainer: LinearLayout,
    @JvmField val topLabelTextView: TextView,
) : ViewBinding {
    private val rootView: LinearLayout = root

    /** The text field, under the name EditTextWatcher reads. */
    @JvmField
    val inputView: AppCompatEditText = editText

    override fun getRoot(): LinearLayout = rootView
}
