/*
 * Holds the views of the input modal card: the title and text views, the input field, and the
 * primary and cancel buttons inside rootLayout. @JvmField exposes these as plain fields to Java
 * callers, while root is reached only through getRoot.
 */
package input

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.telvolin.design.Button
import ru.telvolin.design.Input

/** Binding of fragment_mts_modal_card_input (the input modal card). */
class InputBinding(
    private val root: FrameLayout,
    @JvmField val cancelButton: Button,
    @JvmField val input: Input,
    @JvmField val primaryButton: Button,
    @JvmField val textView: TextView,
    @JvmField val titleView: TextView,
    @JvmField val rootLayout: LinearLayout,
) : ViewBinding {
    override fun getRoot(): FrameLayout = root
}
