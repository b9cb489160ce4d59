package ru.telvolin.design;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

import kotlin.jvm.internal.Intrinsics;

// Limits the number of digits after the decimal point to maxLength.
public final class DecimalDigitsKeyListener extends DigitsKeyListener {
    public final int maxLength;

    /**
     * Allows no sign but does allow a decimal point, with at most 10 characters after the point.
     */
    public DecimalDigitsKeyListener() {
        super(false, true);
        this.maxLength = 10;
    }

    @Override // android.text.method.DigitsKeyListener, android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        Intrinsics.checkNotNullParameter(charSequence, "source");
        Intrinsics.checkNotNullParameter(spanned, "dest");
        CharSequence filter = super.filter(charSequence, i, i2, spanned, i3, i4);
        // When the parent filter changes the input, its result replaces the source range, so the
        // indices restart at 0.
        if (filter != null) {
            charSequence = filter;
            i2 = charSequence.length();
            i = 0;
        }
        int i5 = i2 - i;
        if (i5 == 0) {
            return charSequence;
        }
        int length = spanned.length();
        int i6 = 0;
        while (true) {
            if (i6 >= i3) {
                break;
            } else if (spanned.charAt(i6) == '.') {
                // The point is already before the insert position, so every character after the
                // point, except the replaced range, counts. For example, dest "1.123456789" plus 2
                // typed digits gives 11 - 2 + 2 = 11 > 10, and the input is rejected.
                return length - (i4 - i3) - (i6 + 1) + i5 > this.maxLength ? "" : new SpannableStringBuilder(charSequence, i, i2);
            } else {
                i6++;
            }
        }
        int i7 = i;
        while (true) {
            if (i7 < i2) {
                if (charSequence.charAt(i7) == '.') {
                    int i8 = i7 + 1;
                    // The inserted text brings its own point. The characters after that point,
                    // plus the dest text after the replaced range, must fit in maxLength.
                    if (((i2 - i8) + (length - i4)) > this.maxLength) {
                        return "";
                    }
                    return new SpannableStringBuilder(charSequence, i, i2);
                }
                i7++;
            } else {
                break;
            }
        }
        return new SpannableStringBuilder(charSequence, i, i2);
    }
}
