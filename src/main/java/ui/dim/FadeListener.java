/*
 * Animator listener whose behaviour is chosen by mode: mode 0 hides the view when the animation
 * ends, and any other mode shows it when the animation starts. Every callback first rejects a null
 * animator.
 */
package ui.dim;

import android.animation.Animator;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class FadeListener implements Animator.AnimatorListener {

    public final View view;
    /**
     * 0 selects the hide-at-end behaviour; any other value selects show-at-start.
     */
    public final int mode;

    public FadeListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animator");

                break;
            }
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");

                // Visibility is set at start so the view is drawn while the animation runs, not
                // only once it has finished.
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animator");

                // Both alpha and visibility are set, so the view ends at alpha 0 even if the
                // animation was cancelled short of it, since end also follows a cancel.
                view.setAlpha(0f);
                view.setVisibility(View.GONE);
                break;
            }
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");

                break;
        }

    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animator");

                break;
            }
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");

                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animator");

                break;
            }
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");

                break;
        }
    }
}
