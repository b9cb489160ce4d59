package ru.telvolin.design;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * [ToastStyle] - стилизация тоаста.
 * [anchorView] - якорная вью, из которой берётся контекст.
 */
public class ToastStyle {
    /**
     * Not set in the constructor, so it stays 0 until assigned.
     */
    public int gravity;

    public final View anchorView;

    /**
     * Заголовок тоаста.
     */
    public String title;
    /**
     * Тело тоаста.
     */
    public String message;
    /**
     * Время показа тоаста, по умолчанию 2000.
     */
    public int duration;

    public ToastStyle(View anchorView) {
        this.anchorView = anchorView;
        this.title = "";
        this.message = "";
        this.duration = 2000;
    }

    /**
     * The base style has no icon; subclasses override this to supply one.
     */
    public Drawable getIcon() {
        return null;
    }
}
