/*
 * A bottom-sheet dialog fragment base that opens fully expanded and animates a dim layer behind
 * itself. When hosted inside another BaseMTSModalDialog, it dims or undims the parent or a sibling
 * through their dimView with showDimming and hideDimming. When it is top level and the window dim
 * amount is 0 or 1, onViewCreated adds an OverlayView over the activity content and fades it in,
 * and onDestroyView fades it and the status bar back out. pageViewModel keeps the status bar color
 * saved at creation and the visible flag that nested dialogs read, so onViewCreated must run
 * before onDestroyView, hideDimming or showDimming touch it.
 */
package ru.telvolin.design

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import animation.OverlayColorUpdateListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvolin.who_calls.R
import config.ButtonConfig
import ui.dim.AlphaListener
import androidx.fragment.app.FragmentActivity
import ui.dim.DimColorAnimationListener
import ui.dim.FadeListener
import ui.dim.RemoveViewListener
import ui.dim.StatusBarColorListener
import ui.dim.StatusBarListener
import ui.listener.DimViewLayoutListener
import overlay.OverlayView
import statusbar.StatusBarUpdateListener
import util.SensitiveDataMasker
import kotlin.jvm.internal.Ref

open class BaseMTSModalDialog : BottomSheetDialogFragment() {
    /**
     * View whose alpha showDimming and hideDimming animate; when null both skip the animation but
     * still update pageViewModel.visible.
     */
    var dimView:                            View?           = null
    /**
     * Global layout listeners are attached to this in onViewCreated and attachBackground, so it
     * must be set before those run or no listener is added.
     */
    @JvmField var contentView:              LinearLayout?   = null
    var subtitleView:                       TextView?       = null
    var titleView:                          TextView?       = null
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pageViewModel:                 PageViewModel
    val modelStore:                         MutableLiveData<Any>            = MutableLiveData()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NO_TITLE, R.style.MTS_ModalDialog_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog                          = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Mutable float holder handed to the show listener together with the dialog.
        val delta                           = Ref.FloatRef()
        val listener:                       DialogInterface.OnShowListener  = BottomSheetShowListener(dialog, delta)
        dialog.setOnShowListener(listener)

        return dialog
    }

    final override fun onDestroyView() {
        // Nested case: hide the dim of the last child fragment of the parent when it is a
        // BaseMTSModalDialog, otherwise hide the parent's own dim, including when the parent has
        // no children.
        if (parentFragment is BaseMTSModalDialog) {
            val fragments               = (parentFragment as BaseMTSModalDialog).childFragmentManager.fragments
            if (fragments.size > 0) {
                val fragment            = fragments[fragments.size - 1]
                if (fragment is BaseMTSModalDialog) fragment.hideDimming()
                else (parentFragment as BaseMTSModalDialog).hideDimming()
            } else (parentFragment as BaseMTSModalDialog).hideDimming()
        } else if (isDimAmountExtreme()) {
            val activity: FragmentActivity? = activity
            if (activity != null) {
                // Restores the status bar color saved in onViewCreated, or background_primary when
                // none was saved.
                val color               = pageViewModel.errorCode ?: ContextCompat.getColor(requireContext(), R.color.background_primary)

                val root: FrameLayout   = activity.findViewById(android.R.id.content)!!
                // The cast throws ClassCastException if the returned view is not an OverlayView.
                val dim                 = SensitiveDataMasker.lastChild(root) as OverlayView

                // 230 of 255 is about 90% and 102 is 40%, matching the 0.9f and 0.4f used by
                // hideDimming and showDimming.
                val maxAlpha            = if (SensitiveDataMasker.isDarkTheme(activity)) 230 else 102
                val dimColor            = ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, R.color.background_overlay), maxAlpha)
                val transparent         = ContextCompat.getColor(activity, android.R.color.transparent)

                // Both animators run from the dim color to transparent and play together for 400
                // ms.
                val removeDim           = ValueAnimator.ofObject(ArgbEvaluator(), dimColor, transparent).apply {
                    addUpdateListener(OverlayColorUpdateListener(activity, dim, 1))
                    addListener(RemoveViewListener(root, dim))
                }

                val statusBarColor      = ValueAnimator.ofObject(ArgbEvaluator(), dimColor, transparent).apply {
                    addUpdateListener(StatusBarUpdateListener(activity, 1))
                    addListener(StatusBarListener(activity, 0))
                    addListener(StatusBarColorListener(activity, color))
                }

                val animator            = AnimatorSet()
                animator.playTogether(removeDim, statusBarColor)
                animator.duration       = 400L
                animator.start()
            }
        }

        // Called last so the dialog and its window are still there for isDimAmountExtreme.
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null cast throws if the dialog or its bottom sheet view is missing.
        val bottomSheet                     = dialog?.findViewById<View>(com.telvolin.who_calls.R.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED

        dialog?.window?.setWindowAnimations(R.style.MTS_ModalDialog_Animation)

        pageViewModel                           = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PageViewModel::class.java)
        // The status bar color is stored when none is kept yet and again on recreation; it stays
        // null without an activity window.
        if (pageViewModel.errorCode == null || savedInstanceState != null) {
            val color                       = if (activity != null && activity?.window != null) activity?.window?.statusBarColor else null

            pageViewModel.errorCode             = color
        }

        contentView?.let { view -> view.viewTreeObserver?.addOnGlobalLayoutListener(DimViewLayoutListener(this)) }
        // If the parent's dim is visible, the second-to-last child is dimmed instead; with
        // children [A, B], A gets showDimming. With one child nothing is dimmed.
        if (parentFragment is BaseMTSModalDialog) {
            if ((parentFragment as BaseMTSModalDialog).pageViewModel.visible) {
                val fragments               = (parentFragment as BaseMTSModalDialog).childFragmentManager.fragments
                if (fragments.size > 1) {
                    val fragment            = fragments[fragments.size - 2]
                    if (fragment is BaseMTSModalDialog) fragment.showDimming()
                }
            } else (parentFragment as BaseMTSModalDialog).showDimming()
        } else if (isDimAmountExtreme()) {
            val activity: FragmentActivity? = activity
            if (activity != null) {
                val root: ViewGroup = activity.findViewById<FrameLayout>(android.R.id.content)!!
                // The overlay goes on top of the content root; onDestroyView later looks for it
                // there.
                val dim                     = OverlayView(activity)
                root.addView(dim)

                val maxAlpha            = if (SensitiveDataMasker.isDarkTheme(activity)) 230 else 102

                val dimColor            = ContextCompat.getColor(activity, R.color.background_overlay)
                // Animates an integer alpha from 0 to maxAlpha, for example 0 to 230 in dark
                // theme, over 400 ms.
                ValueAnimator.ofInt(0, maxAlpha).apply {
                    addUpdateListener(DimColorAnimationListener(dimColor, dim, activity))
                    addListener(StatusBarListener(activity, 1))
                    duration            = 400L
                    start()
                }
            }
        }
    }

    /**
     * The background is applied through a layout listener, so it takes effect after the next
     * layout; nothing happens while contentView is null.
     */
    fun attachBackground(background: Drawable?) {
        contentView
            ?.viewTreeObserver
            ?.addOnGlobalLayoutListener(
                LayoutChangeListener(0, background, this)
            )
    }

    fun bindTitle(
        feature:                            ButtonConfig,
        text:                               String,
    ) {
        // A title from the config wins over the fallback text, and the view is hidden when the
        // result is empty.
        titleView?.let { textView -> textView.text = feature.title ?: text }
        titleView?.visibility      = if (titleView?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun bindSubtitle(
        feature:                            ButtonConfig,
        text:                               String,
    ) {
        // A subtitle from the config wins over the fallback text; an empty result hides the view.
        subtitleView?.let { textView -> textView.text = feature.subtitle ?: text }
        subtitleView?.visibility   = if (subtitleView?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * A dim amount of exactly 0 or 1 counts as extreme; with no dialog or window the amount is
     * taken as 0, so this returns true.
     */
    fun isDimAmountExtreme(): Boolean {
        val attributes: WindowManager.LayoutParams? = dialog?.window?.attributes
        val amount              = attributes?.dimAmount ?: 0F
        return amount == 0F || amount == 1F
    }

    fun hideDimming() {
        dimView?.let { view ->
            val context         = view.context
            // Alpha is reset to the theme maximum first, so the fade always starts from full dim
            // whatever the current alpha is.
            view.alpha          = if (SensitiveDataMasker.isDarkTheme(context)) 0.9f else 0.4f
            ValueAnimator.ofFloat(view.alpha, DEFAULT_INT.toFloat()).apply {
                addUpdateListener { animator -> view.alpha = animator.animatedValue as Float }
                addListener(FadeListener(view, 0))
                duration        = 400L
                start()
            }
        }

        // Cleared even when dimView is null, which nested dialogs read in onViewCreated.
        pageViewModel.visible       = false
    }

    fun showDimming() {
        dimView?.let { view ->
            val maxAlpha        = if (SensitiveDataMasker.isDarkTheme(view.context)) 0.9f else 0.4f

            ValueAnimator.ofFloat(DEFAULT_INT.toFloat(), maxAlpha).apply {
                addListener(FadeListener(view, 1))
                addUpdateListener { animator -> view.alpha = animator.animatedValue as Float }
                addListener(
                    AlphaListener(
                        view,
                        maxAlpha,
                    )
                )
                duration        = 400L
                start()
            }
        }

        // Set even when dimView is null.
        pageViewModel.visible       = true
    }

    companion object {
        /**
         * Used as the zero alpha that hideDimming ends at and showDimming starts from.
         */
        const val DEFAULT_INT = 0
    }
}
