/*
 * When the bottom-sheet dialog appears, this listener finds the sheet's container and forces its
 * behavior into the expanded state. It then registers a SheetDismissCallback on that behavior. The
 * callback receives the same lastSlideOffset holder that the listener's creator passed in, so both
 * sides share one mutable float.
 */
package ru.telvolin.design

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvolin.who_calls.R
import kotlin.jvm.internal.Ref

/**
 * Реализация [DialogInterface.OnShowListener], которая при показе диалога разворачивает bottomSheet
 * и подписывает колбэк на его перемещение
 * */
internal class BottomSheetShowListener(
    private val dialog: BottomSheetDialog,
    private val lastSlideOffset: Ref.FloatRef
) :
    DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        // The cast requires the dialog to contain a view with R.id.design_bottom_sheet that is a
        // FrameLayout; a null result or a different type throws here.
        val parent = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        val dragElement = SheetDismissCallback(
            bottomSheetBehavior,
            lastSlideOffset
        )

        bottomSheetBehavior.addBottomSheetCallback(dragElement)
    }
}
