/*
 * Lets a dialog whose window background is inset still notice touches outside its visible content.
 * The constructor keeps the inset's left and top, and onTouch rebuilds the content bounds from
 * them on each event, passing any touch outside them to the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left, top;
    public DialogOutsideTouchListener(Dialog dialog, Rect r) {
        this.dialog = dialog;
        left = r.left;
        top = r.top;
        ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }
    // Touches outside the inset content are forwarded to the dialog as ACTION_OUTSIDE.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        View content = v.findViewById(android.R.id.content);
        int x = left + content.getLeft();
        int x2 = x + content.getWidth();
        int y = top + content.getTop();
        int y2 = y + content.getHeight();
        RectF rect = new RectF(x, y, x2, y2);
        if (rect.contains(event.getX(), event.getY())) {
            return false;
        }
        MotionEvent e2 = MotionEvent.obtain(event);
        // Action 1 is ACTION_UP and 4 is ACTION_OUTSIDE; only a lift is relabelled on the copy,
        // and other actions keep theirs.
        if (event.getAction() == 1) {
            e2.setAction(4);
        }
        v.performClick();
        return dialog.onTouchEvent(e2);
    }
}
