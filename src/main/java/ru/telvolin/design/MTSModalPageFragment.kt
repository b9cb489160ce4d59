/*
 * Builds the dialog with a show listener and a key listener, inflates the page layout by hand into
 * binding, and once the view exists wires the close and back buttons plus a layout listener on the
 * nav bar. Calls must follow the fragment order: binding is usable only after onCreateView, and
 * navBar reads through it.
 */
package ru.telvolin.design

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvolin.who_calls.R
import databinding.FragmentMtsModalPageBinding
import ui.listener.PageContainerLayoutListener
import kotlin.jvm.internal.Ref

/**
 * A modal page in a bottom-sheet dialog: it opens expanded, and a drag far enough down dismisses it.
 * The pages it shows stack up in its child fragment manager inside pageContainer, which fills the
 * screen below the nav bar; Back and the nav bar's back button pop them, the close button dismisses.
 */
open class MTSModalPageFragment : BottomSheetDialogFragment() {
    /**
     * Set only in onCreateView; reading it, or navBar, earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMtsModalPageBinding

    val navBar: FrameLayout
        get() = binding.navBar

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Each dialog created gets a new FloatRef, starting at 0f, handed to the show listener
        // together with this fragment.
        dialog.setOnShowListener(BottomSheetShowListener2(dialog, Ref.FloatRef(), this))
        dialog.setOnKeyListener(ModalKeyListener(this))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_mts_modal_page, container, false)
        // Builds, but does not throw, an exception naming the missing id's resource. Each lookup
        // below throws it when its view is absent.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val backButton = ViewBindings.findChildViewById<IconButton>(view, R.id.mtsModalPageBackButton)
            ?: throw missingView(R.id.mtsModalPageBackButton)
        val closeButton = ViewBindings.findChildViewById<IconButton>(view, R.id.mtsModalPageCloseButton)
            ?: throw missingView(R.id.mtsModalPageCloseButton)
        val navBar = ViewBindings.findChildViewById<FrameLayout>(view, R.id.navBar)
            ?: throw missingView(R.id.navBar)
        val pageContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.pageContainer)
            ?: throw missingView(R.id.pageContainer)
        // The layout root must be a LinearLayout, or this cast throws.
        binding = FragmentMtsModalPageBinding(view as LinearLayout, backButton, closeButton, navBar, pageContainer)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second argument is the only difference between the two listeners: 0 for close, 1 for
        // back.
        binding.closeButton.setOnClickListener(ModalPageButtonListener(this, 0))
        binding.backButton.setOnClickListener(ModalPageButtonListener(this, 1))
        // Added on every onViewCreated and not removed here, so it fires after each layout pass of
        // the tree.
        navBar.viewTreeObserver.addOnGlobalLayoutListener(PageContainerLayoutListener(this))
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
    }
}
