/*
 * Animator listener that adjusts the status bar when an animation starts, with mode choosing how:
 * mode 0 matches the icon colour to the activity's theme, and any other mode switches to light
 * icons on a transparent bar. End, cancel and repeat only reject a null animator in either mode.
 */
package ui.dim;

import android.animation.Animator;
import android.app.Activity;
import android.os.Build;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBarListener implements Animator.AnimatorListener {

    /**
     * 0 selects the theme-matching icons; any other value selects light icons on a transparent
     * bar.
     */
    public final int mode;
    public final Activity activity;

    public StatusBarListener(FragmentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animator");

                final Window window = activity.getWindow();
                // Makes sure the window's decor view is installed.
                activity.getWindow().getDecorView();

                // A light-status-bar appearance draws dark icons, so dark icons are used unless
                // the activity reports a dark theme.
                WindowCompat.getInsetsController(window, window.getDecorView())
                        .setAppearanceLightStatusBars(!ru.telvolin.design.ModalDim.isDarkTheme(activity));
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(animator, "animator");

                final Window window = activity.getWindow();
                // Makes sure the window's decor view is installed.
                activity.getWindow().getDecorView();

                // false gives light icons, which stay readable on the darker content that shows
                // through the transparent bar set below.
                WindowCompat.getInsetsController(window, window.getDecorView())
                        .setAppearanceLightStatusBars(false);

                // Transparent lets the content behind the window show through the status bar while
                // the animation runs.
                activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, android.R.color.transparent));

                break;
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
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
