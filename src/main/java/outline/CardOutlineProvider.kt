/*
 * Supplies the outline Android uses for the view's shadow, rebuilt from the view's current size on
 * each call.
 */
package outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.cardview.widget.CardView

/**
 * A rounded outline with the card's corner radius, inset by [marginStart] px on every side, so the
 * elevation shadow falls just inside the card's edge.
 */
class CardOutlineProvider(
    private val cardView: CardView,
    private val marginStart: Int,
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // A 200 × 100 view with marginStart 8 gets the rect 8, 8, 192, 92.
        outline.setRoundRect(marginStart, marginStart, view.width - marginStart, view.height - marginStart, cardView.radius)
    }
}
