/*
 * Holds the views of a swipeable modal card so a screen can reach each one directly without
 * looking it up again; getRoot returns the outer FrameLayout.
 */
package modalbinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.telvolin.design.Button
import ru.telvolin.design.SwipeableButton

/** Binding of fragment_mts_modal_card_swipeable; takes the views as findViewById gives them, already checked. */
class SwipeableModalCardBinding(
    root: FrameLayout?,
    cancelButton: Button?,
    mtsModalCardDrawable: ImageView?,
    mtsModalCardSecondaryButton: Button?,
    mtsModalCardSwipeableButton: SwipeableButton?,
    mtsModalCardText: TextView?,
    mtsModalCardTitle: TextView?,
    mtsRootLayout: LinearLayout?,
) : ViewBinding {
    /**
     * Each !! throws NullPointerException during construction when its view is null, so a binding
     * never exists with a view missing; the root is private and reachable only through getRoot.
     */
    private val rootView: FrameLayout = root!!
    val cancelButton: Button = cancelButton!!
    val mtsModalCardDrawable: ImageView = mtsModalCardDrawable!!
    val mtsModalCardSecondaryButton: Button = mtsModalCardSecondaryButton!!
    val mtsModalCardSwipeableButton: SwipeableButton = mtsModalCardSwipeableButton!!
    val mtsModalCardText: TextView = mtsModalCardText!!
    val mtsModalCardTitle: TextView = mtsModalCardTitle!!
    val mtsRootLayout: LinearLayout = mtsRootLayout!!

    override fun getRoot(): FrameLayout = rootView
}
