/*
 * Builds an icon button with an optional caption by inflating its own layout into a
 * PressScaleBlurView, then reading style, size, icon, tint and label from XML attributes. Setting
 * size or type rebuilds a GradientDrawable background from the enums' colour and corner-radius
 * resources, and icon changes go through refreshDrawable. The binding is assigned first in init,
 * and the setters below touch it only after that. The initializers of size and type store defaults
 * without running their setters.
 */
package ru.telvolin.design

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.telvolin.who_calls.R
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import app.resources.ResourceAttrs
import ui.ContentBinding
import util.SensitiveDataMasker

open class IconButton @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    PressScaleBlurView(context, attrs) {
    var contentDescriptionValue: CharSequence? = null

    var buttonDrawable: Drawable? = null
        set(value) {
            field = value
            drawable = value
        }

    var drawable: Drawable? = null
        set(value) {
            field = value
            refreshDrawable()
        }

    // Zero means "no tint" and is ignored
    var drawableTint: Int = 0
        set(value) {
            if (value != 0) {
                field = value
                refreshDrawable()
            }
        }

    /**
     * buttonSize and buttonType only forward to size and type, whose setters do the rebuilding.
     */
    var buttonSize: IconButtonSize = IconButtonSize.SMALL
        set(value) {
            field = value
            size = value
        }
    var buttonType: IconButtonType = IconButtonType.PRIMARY
        set(value) {
            field = value
            type = value
        }
    var size: IconButtonSize = buttonSize
        set(type) {
            field = type
            setIconButtonSize(type)
            setButtonBackground()
        }
    var type: IconButtonType = buttonType
        set(type) {
            field = type
            setButtonBackground()
            // BLUR turns blur on and every other type turns it off.
            setBlurEnabled(field == IconButtonType.BLUR)
        }

    var label: String = ""
        set(text) {
            binding.title.apply {
                this.text = text
                // Visibility is decided only here: "Call" with SMALL stays GONE and with MEDIUM
                // shows, and a later size change does not revisit it.
                visibility = if (text.isNotEmpty() && size != IconButtonSize.SMALL) View.VISIBLE else View.GONE
            }
            field = text
        }

    lateinit var binding: ContentBinding

    init {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_mts_icon_button, null, false)
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val icon = ViewBindings.findChildViewById<View>(view, R.id.imageView) as ImageView?
            ?: throw missingView(R.id.imageView)
        val title = ViewBindings.findChildViewById<View>(view, R.id.label) as TextView?
            ?: throw missingView(R.id.label)
        val rootLayout = ViewBindings.findChildViewById<View>(view, R.id.rootLayout) as FrameLayout?
            ?: throw missingView(R.id.rootLayout)
        val root = view as LinearLayout
        binding = ContentBinding(root, icon, title, rootLayout, 0)
        addView(root)
        // refreshDrawable installs a fresh delegate each time the icon changes.
        ViewCompat.setAccessibilityDelegate(binding.root, WidgetAccessibilityDelegate(this, this, 1))

        // Indexes read from ResourceAttrs.colorAttrs: 0 icon, 1 tint, 2 label, 3 size ordinal, 4
        // type ordinal.
        val attributes = context.obtainStyledAttributes(attrs, ResourceAttrs.colorAttrs)
        try {
            val typeOrdinal = attributes.getInteger(4, 0)
            // An ordinal with no matching constant falls back, so 9 yields PRIMARY while 5 yields
            // BLUR. Type and size are set before label because the label's visibility reads size.
            type = IconButtonType.values().firstOrNull { it.ordinal == typeOrdinal } ?: IconButtonType.PRIMARY
            val sizeOrdinal = attributes.getInteger(3, 0)
            size = IconButtonSize.values().firstOrNull { it.ordinal == sizeOrdinal } ?: IconButtonSize.SMALL
            drawable = attributes.getDrawable(0)
            // A missing tint reads as 0, which the drawableTint setter ignores.
            drawableTint = attributes.getColor(1, 0)
            label = attributes.getString(2).orEmpty()
            if (type == IconButtonType.BLUR) {
                // BLUR clips the view to its background shape, and masking applies only when an
                // Activity is found from the context.
                outlineProvider = ViewOutlineProvider.BACKGROUND
                clipToOutline = true
                val activity = SensitiveDataMasker.findActivity(context)
                if (activity != null) {
                    SensitiveDataMasker.maskView(this, activity)
                    setBlurEnabled(true)
                }
            }
        } finally {
            attributes.recycle()
        }
    }

    // Keeps the description here instead of passing it to the view itself
    override fun setContentDescription(contentDescription: CharSequence?) {
        contentDescriptionValue = contentDescription
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setButtonBackground()
    }

    /**
     * Disabled state wins with control_inactive, then newColor, then the type's colour. Text uses
     * the type's colour, or text_tertiary when disabled. Size, type and setEnabled call this
     * without newColor, so they replace any colour set through setIconButtonColor.
     */
    private fun setButtonBackground(@ColorInt newColor: Int? = null) {
        val context = context

        val backgroundDrawable = GradientDrawable()

        val backgroundColor =
            newColor
                ?: ContextCompat.getColor(context, type.backgroundColorId)

        backgroundDrawable.setColor(
            ColorStateList.valueOf(backgroundColor)
        )

        backgroundDrawable.cornerRadius = context.resources.getDimension(size.cornerRadius)

        if (!isEnabled) {
            backgroundDrawable.setColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context, R.color.control_inactive
                    )
                )
            )
        }

        binding.frameLayout.background = backgroundDrawable

        val color = ContextCompat.getColor(
            context,
            if (isEnabled) {
                type.textColorId
            } else {
                R.color.text_tertiary
            }
        )
        binding.title.setTextColor(color)
    }

    private fun setIconButtonSize(type: IconButtonSize) {
        val px = resources.getDimensionPixelSize(type.size)

        // The icon becomes px by px and the title gets the same width. Reassigning layoutParams
        // requests a new layout.
        val layoutParams = binding.icon.layoutParams.apply {
            width = px
            height = px
        }
        binding.icon.layoutParams = layoutParams
        binding.title.width = px
    }

    fun refreshDrawable() {
        // mutate() gives this drawable its own state, so the tint does not reach other drawables
        // from the same resource. With tint 0 it is shown untinted.
        if (drawableTint != 0) drawable?.mutate()?.setTint(drawableTint)
        binding.icon.setImageDrawable(drawable)
        ViewCompat.setAccessibilityDelegate(binding.root, WidgetAccessibilityDelegate(this, this, 1))
    }

    open val imageView: ImageView
        get() = binding.icon

    open fun setIconButtonColorId(@ColorRes id: Int) {
        setButtonBackground(ContextCompat.getColor(context, id))
    }

    open fun setIconButtonColor(@ColorInt color: Int) {
        setButtonBackground(color)
    }
}
