package ru.telvolin.design;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ModalKeyListener implements DialogInterface.OnKeyListener {
    public final MTSModalPageFragment fragment;

    public ModalKeyListener(MTSModalPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        int defaultFlags = MTSModalPageFragment.DEFAULT_FLAGS;
        MTSModalPageFragment page = this.fragment;
        Intrinsics.checkNotNullParameter(page, "this$0");
        // Reacts only to the back key (keycode 4) on release (action 1), and only when the back stack count of the
        // child fragment manager exceeds 1; returning false leaves the key to the dialog.
        if (keyCode != 4 || keyEvent.getAction() != 1
                || page.getChildFragmentManager().getBackStackEntryCount() <= 1) {
            return false;
        }
        // Returning true marks the key as handled, so the dialog's own back handling does not run.
        page.getChildFragmentManager().popBackStack();
        return true;
    }
}
