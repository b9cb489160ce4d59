/*
 * Snaps a bottom sheet to hidden or expanded when it starts settling, using the last slide offset
 * kept in a shared holder. It changes only the sheet's state and closes nothing else.
 */
package ru.telvolin.design;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Ref;

public final class SheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior sheetBehavior;
    public final Ref.FloatRef sheetOffsetHolder;

    public SheetDismissCallback(BottomSheetBehavior sheetBehavior, Ref.FloatRef sheetOffsetHolder) {
        this.sheetBehavior = sheetBehavior;
        this.sheetOffsetHolder = sheetOffsetHolder;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_SETTLING) {
            int state;
            // The threshold is -0.2: for example, an offset of -0.5 hides the sheet and -0.05
            // expands it.
            if (sheetOffsetHolder.element <= -0.2f) {
                state = BottomSheetBehavior.STATE_HIDDEN;
            } else {
                state = BottomSheetBehavior.STATE_EXPANDED;
            }
            sheetBehavior.setState(state);
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        sheetOffsetHolder.element = slideOffset;
        // An offset of exactly -1 is the fully hidden position, so the state is set to hidden then
        // as well.
        if (slideOffset == -1f) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
