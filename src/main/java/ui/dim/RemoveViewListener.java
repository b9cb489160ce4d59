/*
 * Animator listener that removes an overlay child from its frame layout once an animation ends;
 * the other callbacks only reject a null animator.
 */
package ui.dim;

import android.animation.Animator;
import android.widget.FrameLayout;

import overlay.OverlayView;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveViewListener implements Animator.AnimatorListener {

    public final FrameLayout layout;
    public final OverlayView child;

    public RemoveViewListener(FrameLayout layout, OverlayView child) {
        this.layout = layout;
        this.child = child;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");

        // Because Android calls onAnimationEnd after a cancel too, the child is removed whether
        // the animation completes or is cancelled.
        layout.removeView(child);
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
