/*
 * Groups the views of a modal page screen so the fragment reaches the nav bar, its back and close
 * buttons and the fragment container through fields. getRoot narrows the return type to the
 * LinearLayout root.
 */
package databinding

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import ru.telvolin.design.IconButton

/** Binding of fragment_mts_modal_page (MTSModalPageFragment): the nav bar with its two buttons over the page container. */
class FragmentMtsModalPageBinding(
    private val root: LinearLayout,
    val backButton: IconButton,
    val closeButton: IconButton,
    val navBar: FrameLayout,
    val pageContainer: FragmentContainerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root
}
