/*
 * A text view that applies a line height taken from its layout attributes or, failing that, from
 * its text appearance, and applies it again whenever setTextAppearance runs. Both paths are gated
 * by the same boolean theme attribute, read with a default of true. Both use
 * getFirstDimensionPixelSize to try attribute index 1 and then index 2.
 */
package app.ui;

import app.design.kotlinintrinsics.RuntimeChecks;
import app.storage.ActionLogger;
import app.styles.TextAppearanceStyleable;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.e1_2;

import com.telvolin.who_calls.R;

public final class LineHeightTextView extends e1_2 {
    public LineHeightTextView(Context context, AttributeSet attrs) {
        // super receives the wrapped context, so getContext below returns it and the theme lookups
        // use it.
        super(ActionLogger.wrapWithStyle(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        boolean hasLineHeight;
        Context themedContext = getContext();
        if (RuntimeChecks.resolveBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = themedContext.getTheme();
            TypedArray attributes = theme.obtainStyledAttributes(attrs, TextAppearanceStyleable.LINE_HEIGHT_ATTRS, android.R.attr.textViewStyle, 0);
            // -1 means neither index 1 nor index 2 produced a dimension.
            int lineHeight = getFirstDimensionPixelSize(themedContext, attributes, 1, 2);
            // The array is recycled before the fallback branch and must not be read after this
            // point.
            attributes.recycle();
            if (lineHeight != -1) {
                hasLineHeight = true;
            } else {
                hasLineHeight = false;
            }
            // Without an explicit line height, fall back to the one of the text appearance
            if (!hasLineHeight) {
                // Reads the same attribute set again and takes index 0 as a resource id: the text
                // appearance whose line height applyLineHeight reads.
                TypedArray appearanceAttributes = theme.obtainStyledAttributes(attrs, TextAppearanceStyleable.LINE_HEIGHT_ATTRS, android.R.attr.textViewStyle, 0);
                int resourceId = appearanceAttributes.getResourceId(0, -1);
                appearanceAttributes.recycle();
                if (resourceId != -1) {
                    applyLineHeight(resourceId, theme);
                }
            }
        }
    }

    // Returns the first non-negative dimension among the given indices, resolving theme attribute references
    public static int getFirstDimensionPixelSize(Context context, TypedArray a, int... indices) {
        int value = -1;
        // The loop stops at the first value of 0 or more, so a 0 counts as found. Example: index 1
        // is missing and gives -1; index 2 is 16px, so 16 is returned without further lookups. If
        // every index fails, the result is -1.
        for (int i = 0; i < indices.length && value < 0; i++) {
            int index = indices[i];
            TypedValue tv = new TypedValue();
            // Type 2 is TypedValue.TYPE_ATTRIBUTE. The entry points to a theme attribute, whose id
            // in tv.data is resolved against the current theme.
            if (a.getValue(index, tv) && tv.type == 2) {
                TypedArray resolved = context.getTheme().obtainStyledAttributes(new int[]{tv.data});
                value = resolved.getDimensionPixelSize(0, -1);
                resolved.recycle();
            } else {
                value = a.getDimensionPixelSize(index, -1);
            }
        }
        return value;
    }

    public final void applyLineHeight(int resId, Resources.Theme theme) {
        TypedArray appearance = theme.obtainStyledAttributes(resId, TextAppearanceStyleable.TEXT_APPEARANCE_ATTRS);
        int lineHeight = getFirstDimensionPixelSize(getContext(), appearance, 1, 2);
        appearance.recycle();
        // A negative result means no line height was found, and the current one is kept.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        // The base class applies the appearance first; the line height from the same resId is then
        // set on top of it.
        super.setTextAppearance(context, resId);
        if (RuntimeChecks.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(resId, context.getTheme());
        }
    }
}
