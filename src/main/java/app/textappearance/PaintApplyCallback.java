/*
 * Wraps another font callback. On success it first applies the loaded typeface to the given
 * TextPaint through TextAppearance.applyTypeface, then forwards the result; failures pass straight
 * through.
 */
package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.design.delay.ClampKt;

public final class PaintApplyCallback extends ClampKt {
    public final Context context;
    public final ClampKt callback;
    public final TextPaint paint;
    public final TextAppearance textAppearance;

    public PaintApplyCallback(TextAppearance self, Context context, TextPaint paint, ClampKt callback) {
        super(0);
        this.textAppearance = self;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontLoadFailed(int reason) {
        callback.onFontLoadFailed(reason);
    }

    @Override
    public void onFontLoaded(Typeface typeface, boolean fromMemory) {
        // The paint is updated before forwarding, so the inner callback already sees the new
        // typeface.
        textAppearance.applyTypeface(context, paint, typeface);
        callback.onFontLoaded(typeface, fromMemory);
    }
}
