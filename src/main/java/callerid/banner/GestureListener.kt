/*
 * Handles only the fling: the swipe direction fixed earlier by the touch handling decides whether
 * the card is dismissed.
 */
package callerid.banner

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.telvolin.who_calls.service.Direction
import com.telvolin.who_calls.service.ProtectorCallScreeningService

/**
 * The call card's gestures: a fling along a horizontal swipe takes the card away. Everything else
 * is left to BannerTouchListener (drag, or the swipe that springs back).
 */
class GestureListener(
    private val view: View,
    private val service: ProtectorCallScreeningService,
) : GestureDetector.SimpleOnGestureListener() {
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val direction = service.swipeDirection
        // Any direction but LEFT or RIGHT returns false and leaves the event unconsumed; a
        // horizontal fling consumes it after removing the card.
        if (direction != Direction.LEFT && direction != Direction.RIGHT) return false
        service.removeOverlay()
        return true
    }
}
