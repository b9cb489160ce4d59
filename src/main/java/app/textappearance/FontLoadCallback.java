/*
 * Font callback that marks the holder's FontRequestState complete when a load result concerns a
 * font that the state matches. Once cancelled is set, every result is ignored.
 */
package app.textappearance;

import android.graphics.Typeface;

import app.design.delay.ClampKt;
import app.fontrequest.FontRequestHolder;
import app.fontstate.FontRequestState;

public final class FontLoadCallback extends ClampKt {
    /**
     * Once true, both callbacks return without touching the holder's state.
     */
    public boolean cancelled;
    public final FontRequestHolder holder;
    public final Typeface typeface;

    public FontLoadCallback(FontRequestHolder textView, Typeface typeface) {
        super(0);
        this.typeface = typeface;
        this.holder = textView;
    }

    @Override
    public void onFontLoaded(Typeface font, boolean fromMemory) {
        if (cancelled) {
            return;
        }
        FontRequestState state = (FontRequestState) holder.state;
        if (state.matches(font)) {
            state.setCompleted(false);
        }
    }

    @Override
    public void onFontLoadFailed(int reason) {
        if (cancelled) {
            return;
        }
        FontRequestState state = (FontRequestState) holder.state;
        // No font is delivered on failure, so the typeface captured at construction is matched
        // instead.
        if (state.matches(typeface)) {
            state.setCompleted(false);
        }
    }
}
