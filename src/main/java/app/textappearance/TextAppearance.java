/*
 * Reads a text appearance style into fields once, then resolves a Typeface and applies it to a
 * TextPaint along with size, letter spacing, color and shadow. The font comes from a font resource
 * when one is available, otherwise from the family name, otherwise from the typeface index.
 * loadFont resolves synchronously and fetchFont asynchronously through TypefaceLoadCallback. Both
 * set fontLoaded, so later calls reuse font instead of loading again. updatePaint and
 * applyDrawState combine these steps.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import app.design.delay.ClampKt;
import app.design.viewfinder.ViewFinder;
import app.fonts.FontResources;
import app.storage.ActivityContentView;
import app.styleable.TextAppearanceStyleable;

public final class TextAppearance {
    /**
     * True once font is final. It is set by loadFont, by fetchFont's no-resource and failure
     * paths, and by TypefaceLoadCallback.
     */
    public boolean fontLoaded;
    public Typeface font;
    /**
     * 0 means no font resource, which fetchFont treats as already loaded.
     */
    public final int fontResId;
    public final String fontFamilyName;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public float textSize;
    public ColorStateList textColor;
    public final int textStyle;
    /**
     * Chooses the generic family in resolveTypeface: 1 is sans serif, 2 serif, 3 monospace, and
     * any other value the default.
     */
    public final int typefaceIndex;

    public TextAppearance(Context context, int resId) {
        TypedArray ta = context.obtainStyledAttributes(resId, TextAppearanceStyleable.TextAppearance);
        this.fontLoaded = false;
        this.textSize = ta.getDimension(0, 0.0f);
        this.textColor = ViewFinder.getColorStateList(context, ta, 3);
        ViewFinder.getColorStateList(context, ta, 4);
        ViewFinder.getColorStateList(context, ta, 5);
        this.textStyle = ta.getInt(2, 0);
        // Defaults to 1, so an unset value resolves to sans serif.
        this.typefaceIndex = ta.getInt(1, 1);
        // Index 12 takes precedence over 10 when both are set.
        int fontFamilyIndex = ta.hasValue(12) ? 12 : 10;
        this.fontResId = ta.getResourceId(fontFamilyIndex, 0);
        this.fontFamilyName = ta.getString(fontFamilyIndex);
        ta.getBoolean(14, false);
        this.shadowColor = ViewFinder.getColorStateList(context, ta, 6);
        this.shadowDx = ta.getFloat(7, 0.0f);
        this.shadowDy = ta.getFloat(8, 0.0f);
        this.shadowRadius = ta.getFloat(9, 0.0f);
        // Recycled only after every attribute has been read, since the array must not be used
        // afterward.
        ta.recycle();
        TypedArray letterSpacingTa = context.obtainStyledAttributes(resId, TextAppearanceStyleable.TextAppearanceLetterSpacing);
        // Recorded separately so applyTypeface leaves the paint's letter spacing untouched when
        // the style sets none.
        this.hasLetterSpacing = letterSpacingTa.hasValue(0);
        this.letterSpacing = letterSpacingTa.getFloat(0, 0.0f);
        letterSpacingTa.recycle();
    }

    public void resolveTypeface() {
        // Fills font only while it is null, so an already loaded resource font is never replaced.
        if (this.font == null) {
            String str = this.fontFamilyName;
            if (str != null) {
                this.font = Typeface.create(str, this.textStyle);
            }
        }
        if (this.font == null) {
            switch (this.typefaceIndex) {
                case 1:
                    this.font = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.font = Typeface.SERIF;
                    break;
                case 3:
                    this.font = Typeface.MONOSPACE;
                    break;
                default:
                    this.font = Typeface.DEFAULT;
                    break;
            }
            // The generic family is restyled with textStyle; for example, typefaceIndex 2 with
            // textStyle 1 gives bold serif.
            this.font = Typeface.create(this.font, this.textStyle);
        }
    }

    public Typeface loadFont(Context context) {
        // Runs once. After fontLoaded is set, later calls just return the stored font.
        if (!this.fontLoaded) {
            if (!context.isRestricted()) {
                try {
                    Typeface typeface;
                    if (context.isRestricted()) {
                        typeface = null;
                    } else {
                        typeface = FontResources.loadFont(context, this.fontResId, new TypedValue(), 0, null, false, false);
                    }
                    this.font = typeface;
                    if (this.font != null) {
                        this.font = Typeface.create(this.font, this.textStyle);
                    }
                } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                    // Falls back to the family name or typeface index below
                } catch (Exception e) {
                    Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
                }
            }
            // Whether loading succeeded, failed quietly or was logged, this supplies a fallback if
            // font is still null.
            resolveTypeface();
            this.fontLoaded = true;
        }
        return this.font;
    }

    public void fetchFont(Context context, ClampKt callback) {
        if (hasFontResource(context)) {
            loadFont(context);
        } else {
            resolveTypeface();
        }
        // With no resource there is nothing to fetch, so the current fallback font counts as
        // final.
        if (this.fontResId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            // True marks a result delivered without an asynchronous load.
            callback.onFontLoaded(this.font, true);
            return;
        }
        try {
            ActivityContentView fontCallback = new TypefaceLoadCallback(this, callback);
            if (context.isRestricted()) {
                // A restricted context cannot load the resource, so the callback reports -4
                // without trying.
                fontCallback.dispatchFailure(-4);
            } else {
                FontResources.loadFont(context, this.fontResId, new TypedValue(), 0, fontCallback, false, false);
            }
        } catch (Resources.NotFoundException e) {
            // Marking the font loaded on failure stops later calls from retrying, and font keeps
            // its fallback.
            this.fontLoaded = true;
            callback.onFontLoadFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.fontLoaded = true;
            callback.onFontLoadFailed(-3);
        }
    }

    public boolean hasFontResource(Context context) {
        // True only for a nonzero id, an unrestricted context and a non-null result from the
        // lookup.
        return (this.fontResId != 0 && !context.isRestricted() ? FontResources.loadFont(context, this.fontResId, new TypedValue(), 0, null, false, true) : null) != null;
    }

    public void applyTypeface(Context context, TextPaint textPaint, Typeface typeface) {
        // adjustForConfiguration may return null, in which case the given typeface is used.
        Typeface adjustedFont = ViewFinder.adjustForConfiguration(context.getResources().getConfiguration(), typeface);
        if (adjustedFont != null) {
            typeface = adjustedFont;
        }
        textPaint.setTypeface(typeface);
        // Style bits requested but missing from the typeface are synthesized
        int fake = ~typeface.getStyle() & this.textStyle;
        // For example, textStyle 3 (bold and italic) with a bold typeface (style 1) gives fake 2.
        // Italic is then simulated with a -0.25 skew, and bold is not faked.
        textPaint.setFakeBoldText((fake & 1) != 0);
        textPaint.setTextSkewX((fake & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    public void updatePaint(Context context, TextPaint paint, ClampKt callback) {
        if (hasFontResource(context)) {
            // A font available synchronously is applied at once, and no asynchronous fetch is
            // started.
            applyTypeface(context, paint, loadFont(context));
            return;
        }
        resolveTypeface();
        // The fallback is drawn immediately. PaintApplyCallback reapplies the real font when
        // fetchFont delivers it, which may happen right away.
        applyTypeface(context, paint, this.font);
        fetchFont(context, new PaintApplyCallback(this, context, paint, callback));
    }

    public void applyDrawState(Context context, TextPaint paint, ClampKt callback) {
        int textColorDefault;
        int shadowColorDefault;
        updatePaint(context, paint, callback);
        if (this.textColor != null) {
            // Picks the color for the paint's current drawable state, falling back to the list's
            // default color.
            textColorDefault = this.textColor.getColorForState(paint.drawableState, this.textColor.getDefaultColor());
        } else {
            // Opaque black as an ARGB int.
            textColorDefault = -16777216;
        }
        paint.setColor(textColorDefault);
        if (this.shadowColor != null) {
            shadowColorDefault = this.shadowColor.getColorForState(paint.drawableState, this.shadowColor.getDefaultColor());
        } else {
            // 0 makes the shadow fully transparent when no shadow color is set.
            shadowColorDefault = 0;
        }
        paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColorDefault);
    }
}
