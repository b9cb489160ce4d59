/*
 * When the dialog appears, this finds the sheet's container and sets its BottomSheetBehavior state
 * to 3. It then attaches a ModalSheetCallback that shares this listener's slideOffset holder and
 * fragment, so slide progress written to that Ref.FloatRef is seen by anyone else holding it.
 */
package ru.telvolin.design

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telvolin.who_calls.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class BottomSheetShowListener2(
    val dialog: BottomSheetDialog,
    val slideOffset: Ref.FloatRef,
    val fragment: MTSModalPageFragment
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        val bottomSheetInternal
                        = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        // from throws unless the view's layout params carry a BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(bottomSheetInternal)
        behavior.setState(3)

        val sheetCallback = ModalSheetCallback(behavior, slideOffset, fragment)

        with(behavior) {
            addBottomSheetCallback(
                    sheetCallback
                )
        }
    }
}
