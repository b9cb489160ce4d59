package ru.telvolin.design;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet callback that dismisses the modal page once the sheet settles after
 * being dragged far enough down.
 */
public final class ModalSheetCallback extends o3.c_2 {
    public final BottomSheetBehavior sheetBehavior;
    public final l8.m_2 sheetOffsetHolder;

    public final MTSModalPageFragment fragment;

    public ModalSheetCallback(BottomSheetBehavior sheetBehavior, l8.m_2 sheetOffsetHolder,
            MTSModalPageFragment fragment) {
        this.sheetBehavior = sheetBehavior;
        this.sheetOffsetHolder = sheetOffsetHolder;
        this.fragment = fragment;
    }

    @Override
    public final void c(View bottomSheet, int newState) {
        // When the sheet starts settling, an offset at or below -0.2 dismisses the fragment and
        // passes STATE_HIDDEN. Anything above passes STATE_EXPANDED.
        if (newState == BottomSheetBehavior.STATE_SETTLING) {
            if (sheetOffsetHolder.a <= -0.2f) {
                fragment.dismissAllowingStateLoss();
                sheetBehavior.B(BottomSheetBehavior.STATE_HIDDEN);
            } else {
                sheetBehavior.B(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public final void b(View bottomSheet, float slideOffset) {
        // Stores the latest offset so that the settling check reads the last drag position.
        sheetOffsetHolder.a = slideOffset;
        if (slideOffset == -0.2f) {
            sheetBehavior.B(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
