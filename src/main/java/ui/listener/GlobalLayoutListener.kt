/*
 * Dispatches one global-layout callback to one of six handlers, chosen by the integer kind fixed
 * at construction, and casts the untyped target to the type that case expects, so a kind paired
 * with the wrong target throws ClassCastException during layout. Cases 0, 1 and 3 keep a shown
 * popup in step with its anchor view and dismiss it once the anchor is no longer shown. Case 4 and
 * the default case unregister themselves and do one-time setup: adding a dim overlay, or sizing a
 * page container.
 */
package ui.listener

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.widget.l0_2
import androidx.appcompat.widget.m0_2
import androidx.appcompat.widget.r0_2
import androidx.appcompat.widget.u0_2
import app.design.viewfinder.ViewFinder
import com.telvolin.who_calls.R
import ru.telvolin.design.BaseMTSModalDialog
import ru.telvolin.design.MTSModalPageFragment
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

class GlobalLayoutListener(val target: Any, val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                // DropDownPopup.onGlobalLayout
                val s = target as DropDownPopup
                // Layout passes also arrive while the popup is closed, and returning early leaves
                // a hidden popup untouched.
                if (!s.isShowing()) {
                    return
                }
                val popupSrcViews = s.showingMenus
                // Only the first showing menu's window flag is checked, and while it is set
                // nothing happens. An empty list also does nothing.
                if (popupSrcViews.size > 0 && !popupSrcViews[0].window.C) {
                    val anchorView = s.shownAnchorView
                    // isShown is false when the anchor or any ancestor is invisible or detached,
                    // and then the whole popup is dismissed rather than each menu refreshed.
                    if (anchorView != null && anchorView.isShown) {
                        for (popupSrcView in popupSrcViews) {
                            popupSrcView.window.a()
                        }
                    } else {
                        s.dismiss()
                    }
                }
            }
            1 -> {
                // PerformTouchContinuation.onGlobalLayout
                val s = target as PerformTouchContinuation
                if (!s.isShowing()) {
                    return
                }
                val popup = s.popup
                if (popup.C) {
                    return
                }
                val anchorView = s.shownAnchorView
                if (anchorView != null && anchorView.isShown) {
                    popup.a()
                } else {
                    s.dismiss()
                }
            }
            2 -> {
                // u0_2.onGlobalLayout
                val s = target as u0_2
                if (!s.internalPopup.c()) {
                    val horizontalOffset = m0_2.b(s)
                    val verticalOffset = m0_2.a(s)
                    s.f_3.n(horizontalOffset, verticalOffset)
                }
                // This step runs whether or not the offsets above were applied.
                s.viewTreeObserver?.let {
                    l0_2.a(it, this)
                }
            }
            3 -> {
                // r0_2.onGlobalLayout
                val s = target as r0_2
                val anchorView = s.I
                // getGlobalVisibleRect writes the anchor's on-screen bounds into s.G and returns
                // false when none of the anchor is visible, so an anchor that is scrolled away or
                // detached leads to a dismiss.
                if (ViewCompat.isAttachedToWindow(anchorView) && anchorView.getGlobalVisibleRect(s.G)) {
                    s.s()
                    s.a()
                } else {
                    s.dismiss()
                }
            }
            4 -> {
                // BaseMTSModalDialog.
                val s = target as BaseMTSModalDialog
                // The listener is removed before anything else, so this setup runs once even when
                // it returns early below.
                s.contentView?.run {
                    viewTreeObserver?.apply {
                        removeOnGlobalLayoutListener(this@GlobalLayoutListener)
                    }
                }
                // An existing dim view means the setup already ran, and returning here avoids
                // adding a second overlay.
                if (s.dimView != null) return
                // The overlay starts GONE and fully transparent, sized to the content view's
                // current height, or 0 if there is no content view.
                val dimView = View(s.context).apply {
                    visibility = View.GONE
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        s.contentView?.height ?: 0,
                    )
                    background = ContextCompat.getDrawable(context, R.drawable.bg_mts_modal_dialog_dim)
                    alpha = 0f
                }
                s.dimView = dimView
                (s.contentView?.parent as ViewGroup).addView(s.dimView)
                // If the dialog is already marked visible, dimming is shown at once.
                if (s.viewModel.visible) {
                    s.showDimming()
                }
            }
            else -> {
                // MTSModalPageFragment.
                val s = target as MTSModalPageFragment
                s.navBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                s.activity?.let {
                    // Without an attached activity the height stays unchanged, and because the
                    // listener is already removed there is no retry. For example, a 2400 px screen
                    // with a 168 px nav bar gives a 2232 px container.
                    val screenHeight = ViewFinder.getScreenHeight(it)
                    s.binding.pageContainer.layoutParams.height = screenHeight - s.navBar.height
                }
            }
        }
    }
}
