/*
 * Thin static wrappers around Android APIs that exist only on newer platform levels. Each one
 * passes its arguments straight through, so callers only reach those APIs through this class.
 */
package app.device;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.DecelerateInterpolator;

import java.util.List;

public abstract class SdkCompat {
    public static int getSdkExtensionVersion30() {
        // Reads the extension version for platform level 30. The second getter below asks about
        // 1000000 the same way.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, DecelerateInterpolator decelerateInterpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, decelerateInterpolator, durationMillis);
    }

    public static List getHistoricalProcessExitReasons(ActivityManager activityManager) {
        // A null package, zero pid and zero maximum ask for the calling package's exit records
        // across all its processes, with no limit on the count.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void noOp() {
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        // Applies the insets to every inset type set in the mask and returns nothing, so builder
        // chaining is lost through this wrapper.
        builder.setInsets(typeMask, insets);
    }

    public static int getSdkExtensionVersion1000000() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
