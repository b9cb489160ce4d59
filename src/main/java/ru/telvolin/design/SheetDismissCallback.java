package ru.telvolin.design;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet callback. Once settling, it hides the sheet if the last offset is at or below -0.2,
 * and otherwise expands it.
 */
public final class SheetDismissCallback extends o3.c_2 {
    public final BottomSheetBehavior sheetBehavior;
    public final l8.m_2 sheetOffsetHolder;

    public SheetDismissCallback(BottomSheetBehavior sheetBehavior, l8.m_2 sheetOffsetHolder) {
        this.sheetBehavior = sheetBehavior;
        this.sheetOffsetHolder = sheetOffsetHolder;
    }

    @Override
    public final void c(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_SETTLING) {
            int state;
            if (sheetOffsetHolder.a <= -0.2f) {
                state = BottomSheetBehavior.STATE_HIDDEN;
            } else {
                state = BottomSheetBehavior.STATE_EXPANDED;
            }
            sheetBehavior.B(state);
        }
    }

    @Override
    public final void b(View bottomSheet, float slideOffset) {
        // Keeps the latest offset for the settling check. An offset of exactly -1 also passes
        // STATE_HIDDEN.
        sheetOffsetHolder.a = slideOffset;
        if (slideOffset == -1f) {
            sheetBehavior.B(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
