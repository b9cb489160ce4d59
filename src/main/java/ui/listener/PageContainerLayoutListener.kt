/*
 * Sizes the page container once the nav bar's height is known; the listener removes itself first,
 * so later layouts keep that height.
 */
package ui.listener

import android.view.ViewTreeObserver
import app.design.viewfinder.ViewFinder
import ru.telvolin.design.MTSModalPageFragment

/**
 * On the first layout of a modal page's nav bar, sizes the page container to the screen height less
 * the nav bar (GlobalLayoutListener's last kind).
 */
class PageContainerLayoutListener(private val page: MTSModalPageFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val s = page
        s.navBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Skipped while no activity is attached; for example, a 2400 px screen and a 160 px nav
        // bar give a 2240 px container.
        s.activity?.let {
            val screenHeight = ViewFinder.getScreenHeight(it)
            s.binding.pageContainer.layoutParams.height = screenHeight - s.navBar.height
        }
    }
}
