/*
 * Groups the views of the modal page bottom sheet under a CoordinatorLayout root, from the drag
 * handle and nav bar through the header and title blocks to the CardView that holds the content.
 * The views are only stored, and getRoot returns the coordinator with its concrete type.
 */
package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import ru.telvolin.design.IconButton

/** Binding of fragment_mts_modal_page_bottom_sheet (the modal page). */
class FragmentMtsModalPageBottomSheetBinding(
    private val root: CoordinatorLayout,
    val backIcon: IconButton,
    val content: CardView,
    val handle: ImageView,
    val header: TextView,
    val headersBlock: LinearLayout,
    val navBar: FrameLayout,
    val rootContainer: LinearLayout,
    val subHeader: TextView,
    val subtitle: TextView,
    val title: TextView,
    val titlesBlock: LinearLayout,
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = root
}
