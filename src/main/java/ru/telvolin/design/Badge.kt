/*
 * Builds a small single-line badge label whose background color and optional leading icon come
 * from XML attributes or later calls. The constructor only stores the color and sets the icon.
 * Size, padding, typography, the background drawable and its color are applied in
 * onAttachedToWindow, which reapplies them on every attach. setBadgeColor writes the color into
 * whichever drawable type the background currently is.
 */
package ru.telvolin.design

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.telvolin.who_calls.R

/**
 * Класс, имплементирующий внешний вид бейджа.
 */
open class Badge : AppCompatTextView {

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {

        // badgeColor is read as a raw integer and assigned to the field directly, so it is not
        // painted until onAttachedToWindow calls setBadgeColor.
        context.obtainStyledAttributes(attrs, R.styleable.Badge).run {
            try {
                // Цвет фона подложки
                badgeColor = getInteger(
                    R.styleable.Badge_badgeColor,
                    ContextCompat.getColor(context, R.color.background_secondary)
                )

                // Иконка
                badgeIcon = getDrawable(R.styleable.Badge_badgeIcon)
            } finally {
                recycle()
            }
        }
    }

    @ColorInt
    private var badgeColor: Int = ContextCompat.getColor(context, R.color.background_secondary)

    var badgeIcon: Drawable? = null
        set(value) {
            field = value

            // A null icon clears the left drawable; otherwise the icon is wrapped with a
            // right-side inset of mts_badge_compound_drawable_end_padding, adding space before the
            // text on top of compoundDrawablePadding.
            val drawable = field?.let {
                val padding = resources.getDimensionPixelSize(R.dimen.mts_badge_compound_drawable_end_padding)

                InsetDrawable(it, 0, 0, padding, 0)
            }

            setCompoundDrawablesWithIntrinsicBounds(
                /* left = */ drawable,
                /* top = */ null,
                /* right = */ null,
                /* bottom = */ null
            )
        }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        height = context.resources.getDimensionPixelOffset(R.dimen.mts_badge_height)
        gravity = Gravity.CENTER

        val paddingHorizontal = context.resources.getDimensionPixelOffset(R.dimen.mts_badge_horizontal_padding)
        setPadding(paddingHorizontal, 0, paddingHorizontal, 0)

        isEnabled = false

        // Отображение в случае переполнения
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END

        // setTextAppearance can replace the text color, so the color in effect before it is saved
        // and restored.
        val initialColor = textColors.defaultColor
        setTextAppearance(R.style.MTS_Typography2_P4_MediumCompact)
        setTextColor(initialColor)

        // The background is replaced on each attach, so a color set on the old drawable carries
        // over only through the stored badgeColor.
        background = ContextCompat.getDrawable(context, R.drawable.mts_badge_background)
        setBadgeColor(color = badgeColor)

        compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.mts_badge_drawable_padding)
    }

    open fun setBadgeColor(@ColorInt color: Int) {
        badgeColor = color

        // For a StateListDrawable only the first child of its constant state is recolored, and it
        // must be a GradientDrawable; any other background type, or no background, only updates
        // the stored color.
        when (val background = background) {
            is ShapeDrawable -> background.paint.color = color
            is GradientDrawable -> background.setColor(color)
            is ColorDrawable -> background.color = color
            is StateListDrawable -> (background.constantState as DrawableContainer.DrawableContainerState)
                .run { children[0] }
                .let { it as GradientDrawable }
                .setColor(color)
        }
    }
}
