/*
 * Animator listener that sets a view's alpha to a stored value when an animation ends; the other
 * callbacks only reject a null animator.
 */
package ui.dim;

import android.animation.Animator;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class AlphaListener implements Animator.AnimatorListener {

    public final View view;
    public final float alpha;

    public AlphaListener(View view, float alpha) {
        this.view = view;
        this.alpha = alpha;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");

        // Android also calls onAnimationEnd after onAnimationCancel, so the final alpha is applied
        // whether the animation finishes or is cancelled.
        view.setAlpha(alpha);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
