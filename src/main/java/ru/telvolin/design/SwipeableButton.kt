/*
 * Inflates its layout, wraps six looked-up views in a LayoutHolder, adds the layout as its only
 * child and gives the thumb a SwipeTouchListener. SwipeAnimatorListener later flips unlocked and
 * calls onSwipeToEndListener.
 */
package ru.telvolin.design

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.widget.SwipeTouchListener
import com.telvolin.who_calls.R
import ui.cards.LayoutHolder

/**
 * "Swipe to confirm" button: a thumb (binding.action) dragged along a track (binding.card) under a
 * title. Dragging the thumb past 85% of the track unlocks the button and calls
 * [onSwipeToEndListener]; [clickListener] gets the drag progress while the thumb moves.
 */
class SwipeableButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Built in init from findViewById lookups, in the order LayoutHolder's constructor takes them.
     */
    val binding: LayoutHolder

    /** True once the thumb reached the end; dragging it back near the start locks it again. */
    var unlocked: Boolean = false

    var clickListener: ((Float) -> Unit)? = null

    var onSwipeToEndListener: (() -> Unit)? = null

    /**
     * The title shows this text only once the setter runs; the initial "" is never pushed to the
     * view.
     */
    var buttonText: String = ""
        set(value) {
            field = value
            binding.title.text = value
        }

    init {
        // Inflated with attachToRoot false and then added by addView below, so it is attached
        // exactly once.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_mts_swipeable_button, this, false)
        binding = LayoutHolder(
            view as FrameLayout,
            view.findViewById<FrameLayout>(R.id.swipeableButton),
            view.findViewById<FrameLayout>(R.id.swipeableTrack),
            view.findViewById<ImageView>(R.id.swipeableIcon),
            view.findViewById<ProgressBar>(R.id.swipeableProgress),
            view.findViewById<TextView>(R.id.swipeableTitle),
        )
        addView(view)
        setThumbTouchListener()
    }

    /**
     * This lint check flags setOnTouchListener on a view that does not call performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setThumbTouchListener() {
        binding.action.setOnTouchListener(SwipeTouchListener(this, 1))
    }
}
