/*
 * A toast style whose icon is the info drawable. The drawable is loaded once from the anchor
 * view's context in the constructor, and every getIcon call returns it in place of the base
 * class's null.
 */
package ru.telvolin.design;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telvolin.who_calls.R;

/**
 * [ToastInfoStyle] - стиль информационного тоаста с иконкой.
 */
public final class ToastInfoStyle extends ToastStyle {

    public final Drawable infoIcon;

    public ToastInfoStyle(View view) {
        super(view);
        infoIcon = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_mts_toast_info);
    }

    @Override
    public final Drawable getIcon() {
        return infoIcon;
    }
}
