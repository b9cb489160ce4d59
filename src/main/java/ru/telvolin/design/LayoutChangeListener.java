/*
 * Reacts to global layout passes in one of two modes chosen at construction. Mode 0 paints a
 * drawable into a bitmap sized to a modal dialog's content view and sets it, with rounded corners,
 * as that view's background. Any other mode measures the strip at the bottom of the display that
 * the window's visible frame leaves uncovered, such as a soft keyboard, and pads the content
 * view's bottom to clear it.
 */
package ru.telvolin.design;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

import units.Dimensions;

public final /* synthetic */ class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object owner;

    /**
     * target and owner are untyped. Mode 0 casts them to a Drawable and its dialog; other modes
     * cast them to the decor view and the content view.
     */
    public /* synthetic */ LayoutChangeListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.owner = obj2;
    }

    @Override
    public final void onGlobalLayout() {
        int height;
        int width;
        int i = this.mode;
        Object obj = this.owner;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Drawable drawable = (Drawable)obj2;
                BaseMTSModalDialog this$0 = (BaseMTSModalDialog)obj;
                // A null drawable leaves the background unchanged.
                if (drawable != null) {
                    View view = this$0.contentView;
                    // A missing content view gives a width or height of 0.
                    if (view != null) {
                        width = view.getWidth();
                    } else {
                        width = 0;
                    }
                    View view2 = this$0.contentView;
                    if (view2 != null) {
                        height = view2.getHeight();
                    } else {
                        height = 0;
                    }
                    Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    drawable.setBounds(0, 0, width, height);
                    drawable.draw(canvas);
                    View view3 = this$0.contentView;
                    if (view3 != null) {
                        Resources resources = this$0.getResources();
                        int cornerRadius = Dimensions.dpToPx(32);
                        // Clip the rendered background to a rounded rectangle.
                        Bitmap roundedBitmap = Bitmap.createBitmap(createBitmap.getWidth(), createBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas2 = new Canvas(roundedBitmap);
                        Paint paint = new Paint();
                        Rect rect = new Rect(0, 0, createBitmap.getWidth(), createBitmap.getHeight());
                        RectF rectF = new RectF(rect);
                        paint.setAntiAlias(true);
                        // The opaque rounded rectangle drawn first acts as a mask. With SRC_IN,
                        // the bitmap drawn next keeps only the pixels that land inside that
                        // rectangle, so the corners become transparent.
                        canvas2.drawRoundRect(rectF, (float) cornerRadius, (float) cornerRadius, paint);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        canvas2.drawBitmap(createBitmap, rect, rect, paint);
                        view3.setBackground(new BitmapDrawable(resources, roundedBitmap));
                        return;
                    }
                    return;
                }
                return;
            default:
                View decorView = (View)obj2;
                View contentView = (View)obj;
                Rect rect2 = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect2);
                int height2 = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                // The gap is the full display height minus the bottom of the visible frame. For
                // example, 2400 - 1600 = 800 pixels when a keyboard covers the lower third, and
                // the padding applied is 800 * 1.2 = 960.
                int i3 = height2 - rect2.bottom;
                if (i3 != 0) {
                    if (contentView.getPaddingBottom() != i3) {
                        // Left, top and right padding are reset to 0 each time, so padding set on
                        // those sides elsewhere is lost.
                        contentView.setPadding(0, 0, 0, (int) (((float) i3) * 1.2f));
                        return;
                    }
                    return;
                } else if (contentView.getPaddingBottom() != 0) {
                    contentView.setPadding(0, 0, 0, 0);
                    return;
                } else {
                    return;
                }
        }
    }
}
