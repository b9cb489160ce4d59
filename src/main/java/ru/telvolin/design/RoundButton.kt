/*
 * Builds a round icon button with an optional label below it, inflating a card, an icon and a
 * label into this view. The init block reads type, size, drawable, diameter and label from XML
 * attributes and assigns them through the public properties. Each setter stores the value and then
 * applies it: type sets the card color, size and diameter go through applySize, and label sets the
 * text, the visibility and the accessibility info. An accessibility delegate on the inflated root
 * reports the custom content description, or else the label, together with the enabled state, and
 * reads them whenever it is queried.
 */
package ru.telvolin.design

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.viewbinding.ViewBindings

import app.resources.ResourceAttrs
import ui.ContentBinding

import com.telvolin.who_calls.R

open class RoundButton(context: Context, attrs: AttributeSet) : PressScaleBlurView(context, attrs) {

    private var type: RoundButtonType = RoundButtonType.PRIMARY
    private var size: RoundButtonSize = RoundButtonSize.SMALL
    private var label: String? = ""
    private var drawable: Drawable? = null
    /**
     * Until buttonDiameter is assigned in init, this is 0, so the earlier buttonSize assignment
     * sizes the views to 0 px before the diameter assignment resizes them.
     */
    private var diameter: Int = 0
    /**
     * Kept here for the accessibility delegate instead of being passed to the View superclass.
     */
    private var contentDescription: CharSequence? = null

    private lateinit var binding: ContentBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_mts_round_button, null, false)
        val icon = ViewBindings.findChildViewById<ImageView>(root, R.id.imageView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.imageView)
            )
        val labelTextView = ViewBindings.findChildViewById<TextView>(root, R.id.labelTextView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.labelTextView)
            )
        val rootLayout = ViewBindings.findChildViewById<CardView>(root, R.id.rootLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.rootLayout)
            )
        binding = ContentBinding(root as LinearLayout, icon, labelTextView, rootLayout)
        bindEnabledState()
        addView(binding.root)
        // Indices as used here: 0 diameter, 1 drawable, 2 label, 3 size, 4 type.
        // Read inside a lambda: the properties set here are declared below this init block.
        context.obtainStyledAttributes(attrs, ResourceAttrs.sizeAttrs).let { array -> try {
            buttonSize =
                when {
                    // The attribute value is compared with enum ordinals, and the default 0
                    // matches SMALL. For example, 2 gives LARGE, while an unknown value such as 7
                    // keeps the current size.
                    array.getInteger(3, 0) == size.ordinal -> size
                    array.getInteger(3, 0) == RoundButtonSize.MEDIUM.ordinal -> RoundButtonSize.MEDIUM
                    array.getInteger(3, 0) == RoundButtonSize.LARGE.ordinal -> RoundButtonSize.LARGE
                    array.getInteger(3, 0) == RoundButtonSize.EXTRA_LARGE.ordinal -> RoundButtonSize.EXTRA_LARGE
                    else -> size
                }
            buttonType =
                when {
                    // The same ordinal matching as for size; an unmatched value keeps the current
                    // type.
                    array.getInteger(4, 0) == type.ordinal -> type
                    array.getInteger(4, 0) == RoundButtonType.SECONDARY.ordinal -> RoundButtonType.SECONDARY
                    array.getInteger(4, 0) == RoundButtonType.SECONDARY_INVERTED.ordinal -> RoundButtonType.SECONDARY_INVERTED
                    array.getInteger(4, 0) == RoundButtonType.GHOST.ordinal -> RoundButtonType.GHOST
                    else -> type
                }
            buttonDrawable = array.getDrawable(1)
            // -1 marks "no explicit diameter", which makes applySize fall back to the size's
            // dimension resource.
            buttonDiameter = array.getDimensionPixelOffset(0, -1)
            buttonLabel = array.getString(2)
        } finally {
            array.recycle()
        } }
    }

    /**
     * Takes the type's color resource; the public overloads below take either a color int or a
     * color resource id.
     */
    private fun setRoundButtonColor(type: RoundButtonType) {
        (binding.container as CardView)
            .setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    type.backgroundColor
                )
            )
    }

    fun setRoundButtonColor(i: Int) {
        (binding.container as CardView).setCardBackgroundColor(i)
    }

    fun setRoundButtonColorId(i: Int) {
        (binding.container as CardView).setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                i
            )
        )
    }

    /**
     * Returns the default color of the card's ColorStateList, which is the value set by the
     * setters above.
     */
    fun getRoundButtonColor(): Int {
        return (binding.container as CardView).cardBackgroundColor.defaultColor
    }

    var buttonType: RoundButtonType
        get() = type
        set(value) {
            type = value
            setRoundButtonColor(value)
        }

    var buttonSize: RoundButtonSize
        get() = size
        set(value) {
            size = value
            applySize(value, diameter)
        }

    var buttonDrawable: Drawable?
        get() = drawable
        set(value) {
            drawable = value
            binding.icon.setImageDrawable(value)
        }

    var buttonDiameter: Int
        get() = diameter
        set(value) {
            diameter = value
            applySize(size, value)
        }

    /**
     * For example, diameterPx -1 with MEDIUM uses the medium dimension; a 48 px diameter gives a
     * radius of 24f, and 47 px gives 23f because of integer division.
     */
    fun applySize(size: RoundButtonSize, diameterPx: Int) {
        val diameter =
            if (diameterPx != -1) {
                diameterPx
            } else {
                resources.getDimensionPixelOffset(size.diameter)
            }
        binding.icon.layoutParams =
            binding.icon.layoutParams.apply {
                width = diameter
                height = diameter
            }

        (binding.container as CardView).radius = (diameter / 2).toFloat()
        // Keeps the label exactly as wide as the circle.
        binding.title.layoutParams.width = diameter
    }

    var buttonLabel: String?
        get() = label
        set(value) {
            binding.title.run {
                text = value

                // The label is hidden for SMALL or for an empty value; its visibility is only
                // re-evaluated when the label is set, not when the size changes.
                visibility =
                    if (size == RoundButtonSize.SMALL || value.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }

            label = value
            // Re-installs the delegate after the label changes.
            bindEnabledState()
        }

    val imageView: ImageView
        get() = binding.icon

    override fun setContentDescription(d: CharSequence?) {
        contentDescription = d
    }

    override fun setEnabled(z: Boolean) {
        super.setEnabled(z)
        bindEnabledState()
    }

    /**
     * The delegate reads contentDescription, label and isEnabled each time node info is built, so
     * it reports their current values.
     */
    fun bindEnabledState() {
        ViewCompat.setAccessibilityDelegate(
            binding.root,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.contentDescription = contentDescription ?: label
                    info.isEnabled = isEnabled
                }
            }
        )
    }
}
