/*
 * Hosts a content fragment inside a modal page that can show a drag handle, a back icon, and
 * either a title block or a header block. When the view is created, the views are resolved into a
 * binding and the displayed values are restored from a PageStateParams view model, falling back to
 * the public properties. The code then decides which text block is visible, sets the nav bar's
 * visibility and margin, and styles the back icon as blurred or ghost. onSaveInstanceState copies
 * the current text and visibility back into the view model, so a recreated view prefers those
 * values over the properties. The properties are read in onViewCreated, so they only take effect
 * if set before the view is created.
 */
package ru.telvolin.design

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import blur.attachBlur
import viewutils.setOnClick
import databinding.FragmentMtsModalPageBottomSheetBinding

import com.telvolin.who_calls.R

class MTSModalPageBottomSheetFragment : Fragment() {

    /**
     * titleText is the fallback for both the title and the header, and its emptiness decides which
     * of the two blocks starts visible.
     */
    var titleText: String = ""
    /**
     * defaultText is the fallback for both the subtitle and the subHeader.
     */
    var defaultText: String = ""
    /**
     * When true, the end of onViewCreated forces the title to titleText and overrides any restored
     * block visibility.
     */
    var showTitle: Boolean = false
    var useBlurBackground: Boolean = true
    var handleVisible: Boolean = false

    private lateinit var binding: FragmentMtsModalPageBottomSheetBinding
    private lateinit var viewModel: PageStateParams

    /**
     * A color resource id, not a color int: it is resolved with ContextCompat.getColor before use,
     * and null keeps the drawable's own color.
     */
    var backgroundColor: Int? = null
    /**
     * Added into R.id.container on a back-stack transaction, but only while it is not already
     * added.
     */
    var contentFragment: Fragment? = null

    // Titles are checked first; when they are shown but empty, the headers are checked as well.
    private fun hasTitleText(): Boolean =
        when {
            binding.titlesBlock.visibility == View.VISIBLE &&
                (binding.title.text.isNotEmpty() || binding.subtitle.text.isNotEmpty()) -> true

            binding.headersBlock.visibility == View.VISIBLE -> binding.header.text.isNotEmpty() || binding.subHeader.text.isNotEmpty()

            else -> false
        }

    /**
     * The blurred style is used only when the title is empty and blur is wanted, so the icon then
     * floats over the content; any other case gets the ghost style with blur turned off.
     */
    private fun updateBackButton() {
        if (binding.title.text.isEmpty() && useBlurBackground) {
            binding.backIcon.apply {
                outlineProvider = ViewOutlineProvider.BACKGROUND
                clipToOutline = true
                attachBlur(this@MTSModalPageBottomSheetFragment.binding.rootContainer)
                type = IconButtonType.BLUR
            }
        } else {
            binding.backIcon.apply {
                setBlurEnabled(false)
                type = IconButtonType.GHOST
            }
        }
    }

    /**
     * The margin is 0 only when both title and header are empty. For example, with title "" and
     * header "Info", the margin is the toolbar dimension.
     */
    private fun updateToolbarMargin() {
        (binding.navBar.layoutParams as LinearLayout.LayoutParams).bottomMargin =
            if (binding.title.text.isEmpty()) {
                if (binding.header.text.isEmpty()) {
                    0
                } else {
                    resources.getDimensionPixelOffset(R.dimen.mts_modal_page_toolbar_margin_bottom)
                }
            } else {
                resources.getDimensionPixelOffset(R.dimen.mts_modal_page_toolbar_margin_bottom)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_mts_modal_page_bottom_sheet, container, false)

        // Builds the exception with the resource's full name, so a layout without a required view
        // fails with a readable message.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val backIcon = ViewBindings.findChildViewById<IconButton>(view, R.id.backIcon)
            ?: throw missingView(R.id.backIcon)
        // Looked up only to check that it exists; it is not passed to the binding.
        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.container)
            ?: throw missingView(R.id.container)
        val content = ViewBindings.findChildViewById<CardView>(view, R.id.content)
            ?: throw missingView(R.id.content)
        val handle = ViewBindings.findChildViewById<ImageView>(view, R.id.handle)
            ?: throw missingView(R.id.handle)
        val header = ViewBindings.findChildViewById<TextView>(view, R.id.header)
            ?: throw missingView(R.id.header)
        val headersBlock = ViewBindings.findChildViewById<LinearLayout>(view, R.id.headersBlock)
            ?: throw missingView(R.id.headersBlock)
        val navBar = ViewBindings.findChildViewById<FrameLayout>(view, R.id.navBar)
            ?: throw missingView(R.id.navBar)
        val rootContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.rootContainer)
            ?: throw missingView(R.id.rootContainer)
        val subHeader = ViewBindings.findChildViewById<TextView>(view, R.id.subHeader)
            ?: throw missingView(R.id.subHeader)
        val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle)
            ?: throw missingView(R.id.subtitle)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw missingView(R.id.title)
        val titlesBlock = ViewBindings.findChildViewById<LinearLayout>(view, R.id.titlesBlock)
            ?: throw missingView(R.id.titlesBlock)

        // The layout root must be a CoordinatorLayout, because the back icon's layout params are
        // cast to CoordinatorLayout.LayoutParams later.
        binding = FragmentMtsModalPageBottomSheetBinding(
            view as CoordinatorLayout,
            backIcon,
            content,
            handle,
            header,
            headersBlock,
            navBar,
            rootContainer,
            subHeader,
            subtitle,
            title,
            titlesBlock
        )
        return binding.root
    }

    /**
     * Reads viewModel, which is assigned in onViewCreated; the view model outlives configuration
     * changes, so these values win over the properties on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.title = binding.title.text.toString()
        viewModel.title2 = binding.subtitle.text.toString()
        viewModel.enabled = binding.titlesBlock.visibility == View.VISIBLE
        viewModel.hint = binding.header.text.toString()
        binding.subHeader.text.toString()
        viewModel.required = binding.headersBlock.visibility == View.VISIBLE
        // The background color resource is kept in maxLength and read back at the color step of
        // onViewCreated.
        viewModel.maxLength = backgroundColor
        viewModel.optional = handleVisible
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A page popped back to keeps its content added; its child fragment manager shows it again.
        contentFragment?.takeUnless { it.isAdded }?.let { childFragment ->
            childFragmentManager.beginTransaction()
                .add(R.id.container, childFragment)
                .addToBackStack(null)
                .commit()
        }

        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            PageStateParams::class.java
        )

        // Non-null view model values come from a save; a fresh view model holds nulls, so the
        // properties are used instead.
        binding.handle.visibility = if (viewModel.optional ?: handleVisible) View.VISIBLE else View.GONE
        binding.title.text = viewModel.title ?: titleText
        binding.subtitle.text = viewModel.title2 ?: defaultText
        binding.subtitle.visibility =
            if (binding.subtitle.text.isEmpty()) View.GONE else View.VISIBLE

        // The header shares titleText with the title, and the subHeader reads the same saved field
        // (title2) as the subtitle.
        binding.header.text = viewModel.hint ?: titleText
        binding.subHeader.text = viewModel.title2 ?: defaultText
        binding.subHeader.visibility =
            if (binding.subHeader.text.isEmpty()) View.GONE else View.VISIBLE

        // With a fresh view model and titleText "Settings", the headers block is shown and the
        // titles block, which depends on it, is hidden.
        binding.headersBlock.visibility =
            if (viewModel.required ?: titleText.isNotEmpty()) View.VISIBLE else View.GONE

        binding.titlesBlock.visibility =
            if (viewModel.enabled ?: (binding.headersBlock.visibility != View.VISIBLE)) View.VISIBLE else View.GONE

        // Computed after both blocks are set, because hasTitleText reads their visibility.
        binding.navBar.visibility = if (hasTitleText()) View.VISIBLE else View.GONE
        updateToolbarMargin()

        binding.backIcon.run {
            setOnClick { activity?.onBackPressedDispatcher?.onBackPressed() }

            (layoutParams as CoordinatorLayout.LayoutParams).topMargin =
                resources.getDimensionPixelOffset(
                    if (viewModel.optional ?: handleVisible) {
                        R.dimen.mts_modal_page_action_icons_with_handle_top_margin
                    } else {
                        R.dimen.mts_modal_page_side_margin
                    }
                )
        }
        updateBackButton()

        // Must come before the color step below, which casts this background to GradientDrawable.
        binding.content.setBackgroundResource(R.drawable.bg_mts_modal_page)

        // Registered recursively (true), so the view creation of nested children also recomputes
        // the nav bar's visibility.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    v: View,
                    savedInstanceState: Bundle?
                ) {
                    binding.navBar.visibility = if (hasTitleText()) View.VISIBLE else View.GONE
                }
            },
            true
        )

        // A saved value takes precedence over backgroundColor; the content card and the nav bar
        // get the same color.
        binding.title.apply {
            (viewModel.maxLength ?: backgroundColor)?.let {
                val colorInt = ContextCompat.getColor(binding.root.context, it)
                (binding.content.background as GradientDrawable).setColor(ColorStateList.valueOf(colorInt))
                binding.navBar.setBackgroundColor(colorInt)
            }
        }

        // Runs last, so it overrides both the saved and the default block visibility.
        if (showTitle) {
            binding.title.text = titleText

            updateBackButton()

            // A non-empty titleText shows the titles block; an empty one shows the headers block,
            // so the nav bar then depends on the header texts.
            when (titleText.isNotEmpty()) {
                true -> {
                    binding.headersBlock.visibility = View.GONE
                    binding.titlesBlock.visibility = View.VISIBLE
                }

                false -> {
                    binding.headersBlock.visibility = View.VISIBLE
                    binding.titlesBlock.visibility = View.GONE
                }
            }
            binding.navBar.visibility = if (hasTitleText()) View.VISIBLE else View.GONE
            updateToolbarMargin()
        }
    }

    companion object {
        const val ZERO = 0
    }
}
