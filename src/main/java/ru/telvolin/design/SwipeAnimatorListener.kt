/*
 * Attached to thumb animations. Animator calls onAnimationEnd after a cancel too, so a cancelled
 * run still sets unlocked according to its kind.
 */
package ru.telvolin.design

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Ends a thumb animation of a [SwipeableButton]: kind 0 (thumb ran to the end) unlocks the button
 * and calls its onSwipeToEndListener; any other kind (thumb went back to the start) locks it.
 */
class SwipeAnimatorListener(private val button: SwipeableButton, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (kind == 0) {
            button.unlocked = true
            // The callback runs only after unlocked is already true.
            button.onSwipeToEndListener?.invoke()
        } else {
            button.unlocked = false
        }
    }
}
