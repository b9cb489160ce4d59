/*
 * Chooses touch handling by mode: 0 consumes every touch so it never reaches the view's own
 * handling, 1 passes every touch through, and any other value lets a wheel view scroll without its
 * parent taking over.
 */
package ru.telvolin.design;

import android.view.MotionEvent;
import android.view.View;

import ru.telvolin.design.wheel.view.WheelView;

public final /* synthetic */ class TouchInterceptListener implements View.OnTouchListener {
    public final /* synthetic */ int mode;

    public /* synthetic */ TouchInterceptListener(int i) {
        this.mode = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.mode;
        switch (i) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                int i3 = WheelView.DEFAULT_FLAGS;
                // Keep the parent from stealing the gesture while the wheel scrolls.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // The event is handed to the view's own onTouchEvent explicitly, then reported as
                // consumed.
                view.onTouchEvent(motionEvent);
                return true;
        }
    }
}
