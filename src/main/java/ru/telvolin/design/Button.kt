/*
 * A custom button view that inflates its own layout of a text row and a spinner, then restyles
 * them from three enum states: height (sizes, paddings, text style), type (colours, spinner
 * drawable, blur) and loader (label hidden, spinner rotating). Each setter stores its value and at
 * once writes into the bound children, so every setter assumes binding is already assigned; the
 * init block inflates first and only then feeds XML attributes into the setters. Enabled state
 * lives in a private field separate from View's flag: startLoader clears only the field, and
 * switching the loader off restores it from View's flag. A custom text colour of -1 means none,
 * falling back to the type's colour.
 */
package ru.telvolin.design

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import app.resources.ResourceAttrs
import com.telvolin.who_calls.R
import ui.ButtonBinding
import util.SensitiveDataMasker

@SuppressLint("ViewConstructor")
public open class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : PressScaleBlurView(context, attrs) {

    /**
     * Answers isEnabled and gates touch handling; startLoader clears it without touching View's
     * own enabled flag, which lets the loader-off path restore the earlier value from
     * super.isEnabled().
     */
    private var enabled = true

    public lateinit var binding: ButtonBinding

    public var buttonHeight: ButtonHeightState = ButtonHeightState.SMALL
        set(value) {
            field = value
            heightState = value
        }

    public var heightState: ButtonHeightState = ButtonHeightState.SMALL
        set(value) {
            field = value

            val lineHeight = resources.getDimensionPixelOffset(value.lineHeight)
            binding.container.apply {
                // Minimum height is one line plus vertical padding above and below, e.g. a 16px
                // line with 12px padding gives 16 + 12 * 2 = 40px.
                minimumHeight = lineHeight + this@Button.resources.getDimensionPixelOffset(value.verticalTextPadding) * 2
            }
            binding.textContainer.let { linearLayout ->
                val horizontalPadding = resources.getDimensionPixelOffset(value.horizontalTextPadding)
                linearLayout.setPadding(
                    horizontalPadding,
                    linearLayout.paddingTop,
                    horizontalPadding,
                    linearLayout.paddingBottom,
                )
            }

            // Corner radius, text appearance and loader size all depend on height, so each height
            // change re-runs them; updateBackground also reads the current typeState.
            updateBackground(heightState, typeState)
            setButtonTextStyle(heightState)
            setLoaderSize(heightState)
        }

    public var buttonType: ButtonTypeState = ButtonTypeState.PRIMARY
        set(value) {
            field = value
            typeState = value
        }

    public var typeState: ButtonTypeState = ButtonTypeState.PRIMARY
        set(value) {
            field = value
            updateBackground(heightState, value)
            binding.textView.setTextColor(ContextCompat.getColor(context, value.textColor))
            setLoaderBackground(value)

            // Icons are re-tinted because their tint comes from the type's iconColor unless a
            // custom colour is set.
            updateCompoundDrawables(leftDrawable, rightDrawable, heightState)

            // Blur is switched on only for BLUR and off for every other type.
            setBlurEnabled(typeState == ButtonTypeState.BLUR)
        }

    public var buttonLoader: ButtonLoaderState = ButtonLoaderState.DISABLED
        set(value) {
            field = value
            loaderState = value
        }

    public var loaderState: ButtonLoaderState = ButtonLoaderState.DISABLED
        set(value) {
            field = value

            // isLoading is read from spinner visibility, so ENABLED while already spinning and
            // DISABLED while idle change nothing except the accessibility refresh below.
            if (value == ButtonLoaderState.ENABLED && !isLoading) {
                // startLoader itself assigns loaderState = ENABLED after making the spinner
                // visible, so that nested setter call sees isLoading true and does not start the
                // loader again.
                startLoader()
            } else if (value == ButtonLoaderState.DISABLED && isLoading) {
                binding.progressBar.clearAnimation()
                binding.progressBar.visibility = View.GONE
                binding.textContainer.visibility = View.VISIBLE
                // Restores the private field from View's flag, which startLoader left untouched,
                // and re-runs the full setEnabled restyling.
                isEnabled = super.isEnabled()
                binding.root.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_NONE
            }

            updateAccessibilityText(text)
        }

    public var buttonText: String? = ""
        set(value) {
            field = value
            binding.textView.text = value
            updateAccessibilityText(value)
        }

    public var text: String? = ""
        set(value) {
            field = value
            binding.textView.text = value
            updateAccessibilityText(value)
        }

    public var buttonDrawable: Drawable? = null
        set(value) {
            field = value
            leftDrawable = value
        }

    public var leftDrawable: Drawable? = null
        set(value) {
            field = value
            updateCompoundDrawables(value, rightDrawable, heightState)
        }

    public var rightDrawable: Drawable? = null
        set(value) {
            field = value
            updateCompoundDrawables(leftDrawable, value, heightState)
        }

    /**
     * -1 is the no-custom-colour marker; assigning it leaves the previous value in place.
     */
    public var buttonTextColor: Int = -1
        set(value) {
            if (value != -1) {
                field = value
                customTextColor = value
            }
        }

    public var customTextColor: Int = -1
        set(value) {
            if (value != -1) {
                field = value
                // While disabled the text keeps the disabled colour; actualTextColor picks up the
                // custom colour on the next setEnabled(true).
                if (isEnabled) {
                    binding.textView.setTextColor(value)
                }
                updateCompoundDrawables(leftDrawable, rightDrawable, heightState)
            }
        }

    init {
        // Resolves the required children in layout order; the first missing one is reported
        val view = LayoutInflater.from(context).inflate(R.layout.layout_mts_button, null, false)
        // missingId is moved forward just before each lookup, so when the block returns null it
        // still holds the id of the lookup that failed.
        var missingId = R.id.additionalContent
        binding = run bind@{
            // additionalContent is only checked for presence and is not passed to ButtonBinding.
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.additionalContent) == null) {
                return@bind null
            }
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar) ?: return@bind null
            val rootLayout = view as FrameLayout
            missingId = R.id.textContainer
            val textContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.textContainer)
                ?: return@bind null
            missingId = R.id.textView
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView) ?: return@bind null
            ButtonBinding(rootLayout, progressBar, rootLayout, textContainer, textView)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        addView(binding.root)

        updateAccessibilityText(text)

        // Attributes are read only after binding exists, since every setter writes into the bound
        // children; heightState is set before typeState because updateBackground and
        // updateCompoundDrawables read both.
        val attributes = context.obtainStyledAttributes(attrs, ResourceAttrs.layoutAttrs)
        try {
            val heightStateOrdinal = attributes.getInteger(heightStateAttrIndex, 0)
            // An ordinal with no matching entry, e.g. 7, falls back to SMALL.
            heightState = ButtonHeightState.entries.firstOrNull {
                it.ordinal == heightStateOrdinal
            } ?: ButtonHeightState.SMALL

            typeState = ButtonTypeStateMapper.fromOrdinal(attributes.getInteger(typeStateAttrIndex, 0))
            isEnabled = attributes.getBoolean(enabledAttrIndex, true)
            // Any integer other than the two ordinals means DISABLED.
            loaderState = when (attributes.getInteger(loaderStateAttrIndex, 0)) {
                ButtonLoaderState.DISABLED.ordinal -> ButtonLoaderState.DISABLED
                ButtonLoaderState.ENABLED.ordinal -> ButtonLoaderState.ENABLED
                else -> ButtonLoaderState.DISABLED
            }

            text = attributes.getString(textAttrIndex)

            // Assigning buttonDrawable also sets leftDrawable; the next line then overrides that
            // with the explicit left attribute, using buttonDrawable only as the fallback.
            buttonDrawable = attributes.getDrawable(buttonDrawableAttrIndex)
            leftDrawable = attributes.getDrawable(leftDrawableAttrIndex) ?: buttonDrawable
            rightDrawable = attributes.getDrawable(rightDrawableAttrIndex)

            // A missing attribute yields -1, which the setter ignores, leaving the type's colour.
            customTextColor = attributes.getInteger(textColorAttrIndex, -1)

            if (typeState == ButtonTypeState.BLUR) {
                // Clips the view to the outline of the rounded GradientDrawable set by
                // updateBackground.
                outlineProvider = ViewOutlineProvider.BACKGROUND
                clipToOutline = true

                val maskBoundsActivity = SensitiveDataMasker.findActivity(context)
                // Masking and the extra blur call happen only when an activity can be found from
                // the context.
                if (maskBoundsActivity != null) {
                    SensitiveDataMasker.maskView(this, maskBoundsActivity)
                    setBlurEnabled(true)
                }
            }
        } finally {
            // Recycled in finally so the typed array is released even if a setter throws.
            attributes.recycle()
        }
    }

    /**
     * The custom colour when one is set, otherwise the type's text colour resource.
     */
    private val actualTextColor: Int get() = customTextColor
        .takeIf { it != -1 }
        ?: ContextCompat.getColor(context, typeState.textColor)

    private fun setButtonTextStyle(state: ButtonHeightState) {
        val textView = binding.textView
        // Text colour is re-applied after the appearance because a text appearance style may set
        // its own colour.
        textView.setTextAppearance(state.textStyle)
        textView.isSingleLine = true
        textView.isAllCaps = true
        val textColor = actualTextColor
        binding.textView.setTextColor(textColor)
    }

    private fun setLoaderBackground(state: ButtonTypeState) {
        binding.progressBar.background = ContextCompat.getDrawable(context, state.loaderBackground)
    }

    private fun setLoaderSize(state: ButtonHeightState) {
        val params = binding.progressBar.layoutParams
        params.width = resources.getDimensionPixelOffset(state.loaderSize)
        // Width and height both come from loaderSize, keeping the spinner square.
        params.height = resources.getDimensionPixelOffset(state.loaderSize)

        binding.progressBar.layoutParams = params
    }

    /**
     * Disables input through the private field only, hides the label, and turns the spinner one
     * full turn per second around its centre, repeating until the DISABLED loader path clears the
     * animation.
     */
    public fun startLoader() {
        enabled = false

        with(binding.textContainer) {
            visibility = View.GONE
        }

        with(binding.progressBar) {
            visibility = View.VISIBLE
            startAnimation(RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 1000
                interpolator = LinearInterpolator()
                repeatCount = Animation.INFINITE
            })
        }

        loaderState = ButtonLoaderState.ENABLED

        with(binding.root) {
            // A polite live region lets accessibility services announce the change without
            // interrupting.
            accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        }
    }

    /**
     * Derived from spinner visibility rather than loaderState, so it reflects what is on screen.
     */
    public val isLoading: Boolean
        get() = binding.progressBar.visibility == View.VISIBLE

    public fun updateBackground(height: ButtonHeightState, type: ButtonTypeState) {
        // Loading counts as active: startLoader clears enabled, yet the button keeps its type
        // colour and full opacity while spinning.
        val shouldChangeBackground = isEnabled || isLoading
        // A fresh drawable is built on each call, so nothing carries over between types or
        // heights.
        val bgDrawable = GradientDrawable().apply {
            color =
                ColorStateList.valueOf(
                    ContextCompat.getColor(context, type.backgroundColor)
                )
            cornerRadius = context.resources.getDimension(height.cornerRadius)

            if (!shouldChangeBackground) {
                color = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.control_inactive))
            }
        }
        background = bgDrawable

        // Only a disabled, idle button is faded to 60% opacity, matching the inactive colour
        // chosen above.
        alpha = if (!isEnabled && !isLoading) 0.6f else 1f
    }

    /**
     * Tints with the private enabled field, so when it is false both icons get the secondary icon
     * colour; only the left and right slots are filled, top and bottom stay null.
     */
    public fun updateCompoundDrawables(left: Drawable?, right: Drawable?, state: ButtonHeightState) {
        with(binding.textView) {
            setCompoundDrawablesWithIntrinsicBounds(
                left?.let { tintDrawable(it, typeState, enabled) },
                null,
                right?.let { tintDrawable(it, typeState, enabled) },
                null
            )

            compoundDrawablePadding = resources.getDimensionPixelOffset(state.drawablePadding)
        }
    }

    /**
     * mutate() gives this drawable its own state before tinting, so other users of the same
     * resource are not recoloured; enabled icons follow the same -1 rule as text, using the custom
     * colour when set, else the type's iconColor.
     */
    public fun tintDrawable(drawable: Drawable, state: ButtonTypeState, enabled: Boolean): Drawable {
        val tintColor = if (enabled) {
            customTextColor.takeIf { it != -1 } ?: ContextCompat.getColor(context, state.iconColor)
        } else {
            ContextCompat.getColor(context, R.color.icon_secondary)
        }

        return drawable.mutate().apply {
            DrawableCompat.setTint(this, tintColor)
        }
    }

    public fun updateAccessibilityText(text: String?) {
        // Each call installs a new delegate on the root, replacing the previous one.
        ViewCompat.setAccessibilityDelegate(binding.root, WidgetAccessibilityDelegate(text, this, 0))
    }

    /**
     * Reports the private field, which is false during loading even while View's flag is true.
     */
    final override fun isEnabled(): Boolean = enabled

    final override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is InputCardSavedState) {
            super.onRestoreInstanceState(state.superState)
            // Goes through setEnabled so background, icons and text colour are restyled for the
            // restored state.
            isEnabled = state.enabled
            // The saved position slot carries customTextColor; a saved -1 is ignored by the
            // setter.
            customTextColor = state.position
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    final override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = InputCardSavedState(superState)
        // A button saved mid-load is recorded as enabled; the loader itself is not saved, so the
        // button comes back idle and clickable.
        savedState.enabled = isEnabled || isLoading
        savedState.position = customTextColor
        return savedState
    }

    @SuppressLint("ClickableViewAccessibility")
    final override fun onTouchEvent(event: MotionEvent): Boolean {
        // Events are always consumed, even when disabled, so they do not fall through to views
        // behind; only an enabled button passes them on for press and click handling.
        if (isEnabled) {
            super.onTouchEvent(event)
        }
        return true
    }

    override fun setEnabled(enabled: Boolean) {
        // Both View's flag and the private field are updated, so a later loader-off can restore
        // from View's flag.
        super.setEnabled(enabled)
        this.enabled = enabled

        updateBackground(heightState, typeState)

        updateCompoundDrawables(leftDrawable, rightDrawable, heightState)

        // Disabled text uses the tertiary colour regardless of any custom colour.
        binding.textView.setTextColor(
            if (this.enabled) {
                actualTextColor
            } else {
                ContextCompat.getColor(context, R.color.text_tertiary)
            }
        )

    }

    /**
     * Positions within ResourceAttrs.layoutAttrs read by the init block; each must match that
     * array's order for obtainStyledAttributes to return the intended attribute.
     */
    private companion object {
            private const val textAttrIndex = 6

            private const val typeStateAttrIndex = 8
            private const val heightStateAttrIndex = 2

            private const val buttonDrawableAttrIndex = 0

            private const val loaderStateAttrIndex = 4

            private const val leftDrawableAttrIndex = 3
            private const val rightDrawableAttrIndex = 5

            private const val enabledAttrIndex = 1
            private const val textColorAttrIndex = 7
    }

}
