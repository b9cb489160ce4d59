package ru.telvolin.design

import android.animation.ValueAnimator
import android.widget.FrameLayout
import ui.cards.LayoutHolder

class SwipeAnimationUpdateListener(val swipeable: LayoutHolder, val animator: ValueAnimator,
    val mode: Int
) :
    ValueAnimator.AnimatorUpdateListener {

    /**
     * The animator given to the constructor is used rather than the callback argument. The cast
     * throws unless the values are Floats and the action is a FrameLayout.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Every mode moves the swiped view to the captured animator's current value.
        (swipeable.action as FrameLayout).x = animator.animatedValue as Float
    }
}
