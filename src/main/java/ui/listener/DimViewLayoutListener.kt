/*
 * Runs once per registration: it unregisters itself before doing anything else, and the dialog's
 * dimView also acts as a guard, so a second run adds nothing.
 */
package ui.listener

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.telvolin.who_calls.R
import ru.telvolin.design.BaseMTSModalDialog

/**
 * On the first layout of a modal card's content, adds the (hidden) dim view over it, sized to the
 * content, which a nested card fades in; shows it at once if the card is already dimmed.
 */
class DimViewLayoutListener(private val dialog: BaseMTSModalDialog) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val s = dialog
        s.contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        if (s.dimView != null) return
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
        if (s.pageViewModel.visible) {
            s.showDimming()
        }
    }
}
