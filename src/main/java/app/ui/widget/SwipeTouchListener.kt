/*
 * Handles touches for one of two targets, chosen by kind. With kind 0 it reacts only to finger
 * lifts over a SwipeController and never consumes the event. It uses the controller's armed flag
 * and lastUpTime to tell whether two lifts came within 300 ms. With any other kind it drives a
 * SwipeableButton slider. A press shrinks the thumb, and a move drags the thumb, fades the title
 * and reports progress to clickListener. A release or cancel runs a 500 ms animation to the start
 * or end of the track, with one vibration when an unlock completes.
 */
package app.ui.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import app.storage.ActivityContentView

import com.telvolin.who_calls.R

import ru.telvolin.design.SwipeAnimationUpdateListener
import ru.telvolin.design.SwipeAnimatorListener
import ru.telvolin.design.SwipeableButton

/**
 * Обработчик касаний; поведение выбирается по [kind].
 */
class SwipeTouchListener(
    /** SwipeController (kind 0) или SwipeableButton (иначе) — цель обработки touch */
    private val target: Any,
    /**
     * 0: отпускание пальца над контроллером
     * иначе: перетаскивание ползунка свайп-кнопки
     */
    private val kind: Int,
) : View.OnTouchListener {

    /**
     * The kind is fixed at construction, so each instance always takes the same branch. The target
     * must be of the type that branch casts to, or the cast throws.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {

            // --- kind 0: отпускание пальца ---
            0 -> {
                val controller = target as SwipeController
                val action = event.action
                // Every action other than a lift is ignored and reported as unconsumed.
                if (action != MotionEvent.ACTION_UP) {
                    return false
                }
                // Elapsed time since the previous lift. For example, lastUpTime 1000 and now 1200
                // give 200, so armed keeps the true set after that lift. Now 1500 gives 500 and
                // clears it. A negative gap, from a clock set back, also clears it.
                val epochMs = System.currentTimeMillis() - controller.lastUpTime
                if (epochMs !in 0..300) {
                    // с прошлого отпускания прошло больше 300 мс — флаг сбрасывается
                    controller.armed = false
                }
                // onRelease sees armed still true only on a quick repeat lift. The flag is
                // re-armed and the time stamped afterwards, so the next lift is measured from this
                // one.
                controller.onRelease()
                controller.armed = true
                controller.lastUpTime = System.currentTimeMillis()
                // Returning false leaves the event to the view's normal touch handling.
                return false
            }

            // --- иначе: перетаскивание ползунка SwipeableButton ---
            else -> {
                val button = target as SwipeableButton
                val action = event.action
                // jumper is the slider thumb: it is scaled on press and release and moved during a
                // drag.
                val jumper = button.binding.swipeableButton
                if (action == MotionEvent.ACTION_DOWN) {
                    // Pressing shrinks the thumb to 0.96 of its size; the release branch restores
                    // 1.0.
                    ActivityContentView.scaleTo(jumper, 0.96f)
                } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        // Finger position used for the rest of the drag: the thumb's current x
                        // plus the touch x from the event.
                        val x = button.binding.swipeableButton.x + event.x
                        // Nothing moves or reports until the position passes the thumb width
                        // divided by 1.25, for example 160 for a 200-pixel thumb. The parent is
                        // still told not to intercept below that point.
                        if (!(x <= button.binding.swipeableButton.width / 1.25f)) {
                            val jumperTrack1 = button.binding.swipeableButton.x
                            // Only a thumb at or right of zero is moved. Here width / 2 is integer
                            // division, so an odd thumb width rounds down.
                            if (jumperTrack1 >= 0.0f) {
                                val width = button.binding.swipeableButton.width / 2 + x
                                // The thumb follows only while thumb width/2 + x stays below the
                                // button width and either the finger is past the thumb's centre or
                                // x minus half the thumb lies right of the card's x. The new x
                                // centres the thumb on the finger, less the margin dimension.
                                if (width < button.width
                                    && (jumperTrack1 + button.binding.swipeableButton.width / 2 < x
                                    || x - button.binding.swipeableButton.width / 2
                                    > button.binding.card.x)
                                ) {
                                    // ползунок двигается за пальцем
                                    jumper.x = x - button.binding.swipeableButton.width / 2 - button.resources.getDimensionPixelSize(
                                        R.dimen.mts_swipeable_unlock_block_margin
                                    )
                                }
                            }
                            // прогресс перетаскивания (0..1.25)
                            val f = x / button.width * 1.25f
                            // title исчезает по мере перетаскивания
                            button.binding.title.setAlpha(1.0f - f)
                            // Example: a 1000-pixel button and x 400 give f 0.5, so the title
                            // alpha becomes 0.5. At x 800, f reaches 1.0 and the title is fully
                            // transparent. The same f goes to clickListener when one is set.
                            button.clickListener?.invoke(f)
                        }
                        // запрещаем родителю перехватывать касания
                        button.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Actions other than down, up, cancel and move return whatever the view's
                        // own handling reports.
                        return v.onTouchEvent(event)
                    }
                } else {
                    // Up and cancel both settle the thumb. The scale returns to 1.0, and the
                    // thumb's place on the free track picks the animation target.
                    ActivityContentView.scaleTo(jumper, 1.0f)
                    // Free track is card width minus thumb width. For example, 1000 and 200 give
                    // 800, so the 15% mark is 120 and the 85% mark is 680.
                    val trackWidth = button.binding.card.width - button.binding.swipeableButton.width
                    val jumperX = button.binding.swipeableButton.x
                    // An unlocked slider goes back to the start only below 15%, and a locked one
                    // unlocks only above 85%. So a thumb left between the marks returns to the
                    // side matching its current state.
                    if (button.unlocked) {
                        if (jumperX < trackWidth * 0.15f) {
                            // откат обратно в начало
                            val trackLayout1 = button.binding
                            val set = AnimatorSet()
                            val animator = ValueAnimator.ofFloat(
                                trackLayout1.swipeableButton.x,
                                button.resources.getDimension(R.dimen.mts_swipeable_unlock_block_margin)
                            )
                            animator.setDuration(500L)
                            animator.addUpdateListener(
                                SwipeAnimationUpdateListener(trackLayout1, animator, 0)
                            )
                            // Only this path and the unlock path attach a SwipeAnimatorListener to
                            // the set, with 1 here and 0 there. The other two paths only animate.
                            set.addListener(SwipeAnimatorListener(button, 1))
                            animator.setInterpolator(AccelerateDecelerateInterpolator())
                            set.playTogether(animator)
                            set.start()
                            trackLayout1.title.setAlpha(1.0f)
                        } else {
                            // уже разблокирован, откат в конец
                            val trackLayout2 = button.binding
                            val set2 = AnimatorSet()
                            // End position is card width minus thumb width minus the margin size.
                            // The start position instead uses getDimension, a float.
                            val animator2 = ValueAnimator.ofFloat(
                                trackLayout2.swipeableButton.x,
                                (trackLayout2.card.width - trackLayout2.swipeableButton.width - button.resources.getDimensionPixelSize(
                                    R.dimen.mts_swipeable_unlock_block_margin
                                )).toFloat()
                            )
                            animator2.setDuration(500L)
                            animator2.addUpdateListener(
                                SwipeAnimationUpdateListener(trackLayout2, animator2, 2)
                            )
                            set2.play(animator2)
                            set2.start()
                            trackLayout2.title.setAlpha(0.0f)
                        }
                    } else if (jumperX > trackWidth * 0.85f) {
                        // разблокирован -> перемещаем в конец + слушатель завершения + вибрация
                        val trackLayout3 = button.binding
                        val set3 = AnimatorSet()
                        val animator3 = ValueAnimator.ofFloat(
                            trackLayout3.swipeableButton.x,
                            (trackLayout3.card.width - trackLayout3.swipeableButton.width - button.resources.getDimensionPixelSize(
                                R.dimen.mts_swipeable_unlock_block_margin
                            )).toFloat()
                        )
                        animator3.setDuration(500L)
                        animator3.addUpdateListener(
                            SwipeAnimationUpdateListener(trackLayout3, animator3, 3)
                        )
                        set3.addListener(SwipeAnimatorListener(button, 0))
                        animator3.setInterpolator(AccelerateDecelerateInterpolator())
                        set3.playTogether(animator3)
                        set3.start()
                        // тактильный отклик при разблокировке
                        val vibrator: Vibrator = when {
                            // From Android 12 (API S) the default vibrator comes from
                            // VibratorManager; earlier versions get Vibrator directly from the
                            // older service.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                                val manager = button.context
                                    .getSystemService("vibrator_manager") as VibratorManager
                                manager.getDefaultVibrator()
                            }
                            else -> {
                                @Suppress("DEPRECATION")
                                button.context.getSystemService("vibrator") as Vibrator
                            }
                        }
                        // The one-shot buzz lasts 300 ms at the default amplitude (-1) and is
                        // skipped on devices without a vibrator.
                        if (vibrator.hasVibrator()) {
                            vibrator.vibrate(VibrationEffect.createOneShot(300L, -1))
                        }
                        // The title is hidden at once, while the thumb is still animating towards
                        // the end.
                        button.binding.title.setAlpha(0.0f)
                    } else {
                        // не дошёл до конца -> откат в начало
                        val trackLayout4 = button.binding
                        val set4 = AnimatorSet()
                        // A locked slider released at or below 85% of the track animates back to
                        // the margin position and shows its title again.
                        val animator4 = ValueAnimator.ofFloat(
                            trackLayout4.swipeableButton.x,
                            button.resources.getDimension(R.dimen.mts_swipeable_unlock_block_margin)
                        )
                        animator4.setDuration(500L)
                        animator4.addUpdateListener(
                            SwipeAnimationUpdateListener(trackLayout4, animator4, 1)
                        )
                        set4.play(animator4)
                        set4.start()
                        trackLayout4.title.setAlpha(1.0f)
                    }
                }
                // Down, move, up and cancel are reported as consumed, so the view's own
                // onTouchEvent does not run for them.
                return true
            }
        }
    }
}
