/*
 * Stores the latest slide offset in a shared float holder from onSlide. It reads that offset back
 * when the sheet starts settling and either closes the page or snaps the sheet back to expanded.
 */
package ru.telvolin.design;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Ref;

/**
 * Bottom sheet callback that dismisses the modal page once the sheet settles after
 * being dragged far enough down.
 */
public final class ModalSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior sheetBehavior;
    public final Ref.FloatRef sheetOffsetHolder;

    public final MTSModalPageFragment fragment;

    public ModalSheetCallback(BottomSheetBehavior sheetBehavior, Ref.FloatRef sheetOffsetHolder,
            MTSModalPageFragment fragment) {
        this.sheetBehavior = sheetBehavior;
        this.sheetOffsetHolder = sheetOffsetHolder;
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_SETTLING) {
            // BottomSheetBehavior reports offsets below collapsed as negative, down to -1 for
            // hidden, so -0.2 is a fifth of the way toward hidden. For example, a release at -0.35
            // dismisses the page, while one at -0.1 expands it again.
            if (sheetOffsetHolder.element <= -0.2f) {
                fragment.dismissAllowingStateLoss();
                sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else {
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        sheetOffsetHolder.element = slideOffset;
        if (slideOffset == -0.2f) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
