package app.ui.widget

import android.animation.ValueAnimator
import android.app.Activity

/**
 * Слушатель обновления анимации; поведение выбирается по [kind].
 */
class AnimationUpdateListener(
    /** SwipeController (kind 0) или Activity (иначе) — цель изменения */
    private val target: Any,
    /**
     * 0: alpha вью контроллера (float)
     * иначе: Window.statusBarColor (int)
     */
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Kind 0 expects a SwipeController target and a Float value. Any other kind expects an
     * Activity and an Int. A mismatch makes the casts throw ClassCastException.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                // плавное изменение прозрачности
                val view = target as SwipeController
                val f = animator.animatedValue as Float
                view.view.alpha = f
            }
            else -> {
                // анимация цвета статус-бара
                val activity = target as Activity
                val c = animator.animatedValue as Int
                activity.window.statusBarColor = c
            }
        }
    }
}
