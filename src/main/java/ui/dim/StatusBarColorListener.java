/*
 * Animator listener that sets the activity window's status bar colour to a stored value when an
 * animation ends, which Android also reports after a cancel; the other callbacks only reject a
 * null animator.
 */
package ui.dim;

import android.animation.Animator;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class StatusBarColorListener implements Animator.AnimatorListener {

    public final Activity activity;
    /**
     * A packed ARGB colour int, the form setStatusBarColor takes.
     */
    public final int color;

    public StatusBarColorListener(FragmentActivity activity, int color) {
        this.activity = activity;
        this.color = color;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");

        // Applied only at the end, so the colour changes after the animation rather than during
        // it.
        activity.getWindow().setStatusBarColor(color);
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
