/*
 * Passes each touch to BlurView first and then drives a 200 ms scale animation from the event's
 * action. The view consumes every touch, so it receives the whole gesture.
 */
package ru.telvolin.design;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ru.telvolin.design.blur.BlurView;

/**
 * [PressScaleBlurView] - Класс Blur View с возможностью привязки слушателя нажатий.
 * Реализует анимацию вжатия при нажатии на элемент.
 */
public abstract class PressScaleBlurView extends BlurView {
    public PressScaleBlurView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
    /**
     * Each call starts a new animator from the view's current scale to the target on both axes. A
     * release in the middle of the shrink therefore animates back from wherever the shrink had
     * reached.
     */
    public static void scaleView(View v, float scale) {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", scale);

        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", scale);
        ObjectAnimator scale_animation = ObjectAnimator.ofPropertyValuesHolder(v, pvhX, pvhY);
        scale_animation.setDuration(200);
        scale_animation.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Calling super first keeps the base class's press and click handling, so a listener set
        // through setOnClickListener can still fire.
        super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scaleView(this, 0.96f);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scaleView(this, 1);
                break;
        }
        // Returning true for every action, including ones not handled above, keeps the later
        // events of the gesture coming to this view.
        return true;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }
}
