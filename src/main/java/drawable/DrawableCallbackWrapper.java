/*
 * Forwards Drawable.Callback calls to one target, chosen by kind. With kind 1, which the only
 * constructor sets, invalidate, schedule and unschedule go to the d_2 object's invalidateSelf,
 * scheduleSelf and unscheduleSelf. With kind 0, schedule and unschedule go to a Drawable.Callback
 * stored in drawable when it is non-null, and invalidation is dropped.
 */
package drawable;

import android.graphics.drawable.Drawable;

import q1.d_2;

/**
 * Обертка для работы с интерфейсом {@link Drawable.Callback}
 */
public final class DrawableCallbackWrapper implements Drawable.Callback {

    /**
     * Picks the branch in every callback: 0 selects a Drawable.Callback target, any other value
     * selects d_2.
     */
    public final int kind;

    /**
     * Объект, которому передаются вызовы: {@link d_2} или {@link Drawable.Callback}
     */
    public Object drawable;

    public DrawableCallbackWrapper(d_2 drawable) {
        this.kind = 1;
        this.drawable = drawable;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // The who argument is ignored in both branches.
        switch (kind) {
            case 0:
                return;
            default:
                ((d_2) drawable).invalidateSelf();
                return;
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long delay) {
        switch (kind) {
            case 0: {
                Drawable.Callback callback = (Drawable.Callback) drawable;
                if (callback != null) callback.scheduleDrawable(who, what, delay);
                return;
            }
            // Only the runnable and time value pass through; who is dropped.
            default:
                ((d_2) drawable).scheduleSelf(what, delay);
                return;
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        switch (kind) {
            case 0: {
                Drawable.Callback callback = (Drawable.Callback) drawable;
                if (callback != null) callback.unscheduleDrawable(who, what);
                return;
            }
            default:
                ((d_2) drawable).unscheduleSelf(what);
                return;
        }
    }
}
