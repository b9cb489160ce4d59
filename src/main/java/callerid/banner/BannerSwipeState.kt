/*
 * The call card's mutable swipe state, shared through public fields with the touch handling.
 */
package callerid.banner

import android.content.Context
import android.view.ViewConfiguration
import com.telvolin.who_calls.service.ProtectorCallScreeningService

/**
 * The swipe bookkeeping of the shown call card: where the finger went down and whether it has
 * moved past the touch slop (BannerTouchListener kind 1 fixes the swipe direction then).
 */
class BannerSwipeState(
    @JvmField val service: ProtectorCallScreeningService,
    context: Context,
) {
    @JvmField
    var isDragging = false

    @JvmField
    var downX = 0f

    @JvmField
    var downY = 0f

    /**
     * Lazy, so ViewConfiguration is queried only once a gesture needs the slop; the value is then
     * kept.
     */
    @JvmField
    val touchSlop: Lazy<Int> = lazy { ViewConfiguration.get(context).scaledTouchSlop }
}
