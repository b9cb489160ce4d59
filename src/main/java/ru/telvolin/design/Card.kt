/*
 * A CardView whose background colour, outline and optional blur of the activity content all follow
 * a single backgroundState value. XML attributes, the property setters and restored saved state
 * all reach applyBackgroundState through the backgroundState setter. The current BackgroundEffect
 * is shared state: draw, attach, detach and size changes are forwarded to it, and it decides
 * whether the card is drawn at all. Touches can run a shrink-and-restore scale animation, and both
 * the state and the animation flag round-trip through CardSavedState.
 */
package ru.telvolin.design

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import blur.BackgroundEffect
import blur.BlurBackgroundEffect
import blur.Blurer
import com.telvolin.who_calls.R
import contextutils.findActivity
import effect.NoBackgroundEffect
import outline.CardOutlineProvider
import ru.telvolin.design.CardBackgroundState.BLURRED
import ru.telvolin.design.CardBackgroundState.GREY
import ru.telvolin.design.CardBackgroundState.INVERTED
import ru.telvolin.design.CardBackgroundState.WHITE
import ru.telvolin.design.CardBackgroundState.WHITE_NO_SHADOW
import styleable.CardStyleable

/**
 * Карточка, отображение которой зависит от [backgroundState].
 *
 * [cardBackgroundState] устанавливает состояние фона, от которого зависят цвет фона, аутлайн и эффект размытия.
 *
 * [animationOnClickEnabled] включает анимацию сжатия вью при нажатии.
 */
open class Card constructor(context: Context, attributeSet: AttributeSet?) : CardView(context, attributeSet, 0) {

    /**
     * Assigning any value, even the current one, reruns applyBackgroundState, so colour, outline
     * and effect are rebuilt on every write.
     */
    var backgroundState: CardBackgroundState = CardBackgroundState.WHITE
        set(value) {
            field = value
            applyBackgroundState()
        }

    var animationOnClickEnabled = true

    /**
     * Starts as a no-op effect; only the BLURRED state replaces it, while the other states just
     * disable whichever effect is held.
     */
    private var backgroundEffect: BackgroundEffect = NoBackgroundEffect()

    /**
     * Setting backgroundState inside the try already applies the state before radius and elevation
     * exist; the final applyBackgroundState call applies it again once they are set.
     */
    init {
        val typedArray = context
            .obtainStyledAttributes(attributeSet, CardStyleable.attributes)

        try {
            // Передача значения состояния фона при создании через XML
            typedArray
                .getInteger(
                    1,
                    backgroundState.ordinal,
                )
                .run(CardBackgroundState.Companion::fromOrdinal)
                .let { backgroundState = it }

            // Index 0 holds the click-animation flag; if the attribute is absent the animation
            // stays on.
            animationOnClickEnabled = typedArray.getBoolean(0, true)
        } finally {
            typedArray.recycle()
        }

        radius = resources.getDimensionPixelOffset(R.dimen.mts_card_default_corner_radius).toFloat()
        // Обрезаем дочерние вью по аутлайну
        clipToOutline = true
        // Elevation reuses the corner-radius dimension, so the shadow depth equals the corner
        // radius in pixels.
        cardElevation = resources.getDimensionPixelOffset(R.dimen.mts_card_default_corner_radius).toFloat()

        applyBackgroundState()
    }

    /**
     * Применяет [backgroundState]: цвет фона, аутлайн и эффект фона.
     * Для [CardBackgroundState.BLURRED] создаётся [BlurBackgroundEffect], размывающий содержимое активити,
     * для остальных состояний текущий эффект отключается.
     */
    private fun applyBackgroundState() {
        // WHITE and WHITE_NO_SHADOW share one colour; BLURRED is transparent so the blurred
        // content behind shows through.
        setCardBackgroundColor(
            when (backgroundState) {
                WHITE_NO_SHADOW, WHITE -> R.color.background_secondary_elevated.let { ContextCompat.getColor(context, it) }
                GREY -> R.color.background_secondary.let { ContextCompat.getColor(context, it) }
                INVERTED -> R.color.background_inverted.let { ContextCompat.getColor(context, it) }
                BLURRED -> Color.TRANSPARENT
            },
        )
        // Only WHITE gets the custom card outline and BLURRED the background outline;
        // WHITE_NO_SHADOW, GREY and INVERTED get null, leaving no outline and therefore no
        // elevation shadow.
        val outlineProvider = when (backgroundState) {
            WHITE -> CardOutlineProvider(
                cardView = this,
                marginStart = 1,
            )

            BLURRED -> this
                .apply {
                    clipToOutline = true
                }
                .let { ViewOutlineProvider.BACKGROUND }

            else -> null
        }
        setOutlineProvider(outlineProvider)
        val isBlurred = backgroundState == BLURRED
        if (isBlurred) {
            // If no activity is found from the context, no new effect is built and the held effect
            // is simply enabled further down.
            context?.findActivity()?.also { activity: Activity ->
                val decorView = activity.window.decorView

                // The activity's content container is the view blurred behind the card; the cast
                // fails if that view is missing.
                val rootView = decorView.findViewById<View>(android.R.id.content) as ViewGroup

                val previousBackground = decorView.background

                val blurer = Blurer(activity)

                // The old effect is released before being replaced, so repeated BLURRED applies
                // keep a single live effect.
                backgroundEffect.release()

                backgroundEffect = BlurBackgroundEffect(
                    view = this,
                    backgroundView = rootView,
                    blurColor = R.color.control_blur.let { resId -> ContextCompat.getColor(context, resId) },
                    blurer = blurer,
                ).apply {
                    background = previousBackground
                    blurRadius = 25F
                    setEnabled(true)
                }
            }
        }
        // Runs for every state: enables the blur just built, or disables the held effect when the
        // state is not BLURRED.
        backgroundEffect.setEnabled(isBlurred)
    }

    /**
     * Open alias of backgroundState for subclasses; reads and writes go through the same setter
     * and reapply the state.
     */
    open var cardBackgroundState: CardBackgroundState
        get() = backgroundState
        set(value) {
            backgroundState = value
        }

    override fun draw(canvas: Canvas) {
        // The effect decides per canvas whether the card's own drawing happens.
        if (backgroundEffect.shouldDraw(canvas)) {
            super.draw(canvas)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The effect is attached only under hardware acceleration, while detaching is always
        // reported.
        if (isHardwareAccelerated) {
            backgroundEffect.setAttached(true)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        backgroundEffect.setAttached(false)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // States not produced by onSaveInstanceState go to CardView unchanged; restoring a
        // CardSavedState reapplies the background through the setter.
        if (state is CardSavedState) {
            super.onRestoreInstanceState(state.superState)
            backgroundState = CardBackgroundState.fromOrdinal(state.backgroundStateOrdinal)
            animationOnClickEnabled = state.animationOnClickEnabled
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return CardSavedState(super.onSaveInstanceState()).apply {
            backgroundStateOrdinal = backgroundState.ordinal
            animationOnClickEnabled = this@Card.animationOnClickEnabled
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Lets the effect follow the card's new bounds.
        backgroundEffect.updateSize()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The superclass still handles clicks and pressed state, but its result is ignored: true
        // is always returned, so the card consumes every touch even with the animation off.
        super.onTouchEvent(event)
        if (!animationOnClickEnabled) return true
        when (event.action) {
            // Press shrinks to 96%; release or cancel returns to 100%; other actions such as moves
            // leave the scale unchanged.
            MotionEvent.ACTION_DOWN -> animateScale(this, 0.96f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animateScale(this, 1f)
        }
        return true
    }

    companion object {
        @JvmStatic
        fun animateScale(view: View, scale: Float) {
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("scaleX", scale),
                PropertyValuesHolder.ofFloat("scaleY", scale),
            ).apply {
                duration = 200
            }.start()
        }
    }
}
