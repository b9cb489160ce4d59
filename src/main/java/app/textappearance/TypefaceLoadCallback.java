/*
 * Receives the outcome of an asynchronous font resource load for a TextAppearance, records it
 * there and forwards it to the caller's callback. Both paths set fontLoaded, so later fetchFont
 * calls answer at once from the stored font.
 */
package app.textappearance;

import android.graphics.Typeface;

import app.design.delay.ClampKt;
import app.storage.ActivityContentView;

public final class TypefaceLoadCallback extends ActivityContentView {
    public final ClampKt callback;
    public final TextAppearance textAppearance;

    public TypefaceLoadCallback(TextAppearance self, ClampKt callback) {
        super();
        this.textAppearance = self;
        this.callback = callback;
    }

    @Override
    public void onRequestFailed(int errorCode) {
        textAppearance.fontLoaded = true;
        callback.onFontLoadFailed(errorCode);
    }

    @Override
    public void onRequestSucceeded(Typeface typeface) {
        // The delivered typeface is restyled with textStyle before it is stored, then forwarded
        // with fromMemory false.
        textAppearance.font = Typeface.create(
            typeface,
            textAppearance.textStyle
        );
        textAppearance.fontLoaded = true;
        callback.onFontLoaded(textAppearance.font, false);
    }
}
