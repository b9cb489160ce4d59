/*
 * Builds an avatar view from an inflated layout whose child views are bound by hand, then shows a
 * custom drawable, a gender placeholder image or a text label inside a rounded card. Every styled
 * property has a setter that writes straight into the binding, so the constructor must create the
 * binding before it reads XML attributes through those setters. Gender, text and priority changes
 * go to refreshPlaceholder or refreshText, which pick whether the image view or the text view is
 * visible and update the content description. Size and premium changes go to applySizeStyle, which
 * sets the diameter, corner radii, text style and premium border.
 */
package ru.telvolin.design

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.telvolin.who_calls.R
import databinding.LayoutMtsAvatarBinding
import ru.telvolin.design.enums.AvatarGender
import ru.telvolin.design.enums.AvatarSecondaryPriority
import ru.telvolin.design.enums.AvatarSize

/**
 * Класс, имплементирующий внешний вид аватара.
 */
open class Avatar : FrameLayout {

    /**
     * Attribute reads below go through property setters, so their order sets the final state:
     * showBySecondary and avatarSize refresh first, then the custom placeholder, gender and text
     * are applied, and the closing check may switch the priority to text.
     */
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {

        // Привязка разметки аватара
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, so the root has no layout params until addView below attaches
        // it.
        val view = inflater.inflate(R.layout.layout_mts_avatar, null, false)
        // Each required child is looked up by ID, and a missing one fails construction with a
        // NullPointerException naming the resource instead of failing later inside a setter.
        val avatarPlaceholderImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.avatarPlaceholderImageView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.avatarPlaceholderImageView))
        val avatarTextView = ViewBindings.findChildViewById<TextView>(view, R.id.avatarTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.avatarTextView))
        val borderPremium = ViewBindings.findChildViewById<CardView>(view, R.id.borderPremium)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.borderPremium))
        val cardLayout = ViewBindings.findChildViewById<CardView>(view, R.id.cardLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cardLayout))
        // The root itself serves both as the binding root and as the container that applySizeStyle
        // resizes.
        val container = view as FrameLayout
        binding = LayoutMtsAvatarBinding(
            container,
            avatarPlaceholderImageView,
            avatarTextView,
            borderPremium,
            cardLayout,
            container
        )
        // Adding the root gives it default FrameLayout params, which applySizeStyle then edits in
        // place, so addView must come before the attribute reads that reach applySizeStyle.
        addView(binding.root)
        // Starts with the default description filled with an empty argument; refreshPlaceholder
        // and refreshText replace it once gender or text are known.
        contentDescription = context.getString(R.string.avatar_default_value_description, "")

        context.obtainStyledAttributes(attrs, R.styleable.Avatar).run {
            // Enum attributes are stored as ordinals: each is matched against values() by ordinal,
            // and a number with no matching entry falls back to the default, e.g. a size value
            // with no matching ordinal yields EXTRA_SMALL.
            try {
                // Отображение поверх второстепенного контента (буква, гендер)
                showBySecondary =
                    AvatarSecondaryPriority
                        .values()
                        .firstOrNull { getInteger(R.styleable.Avatar_showBySecondary, AvatarSecondaryPriority.GENDER.ordinal) == it.ordinal }
                        ?: AvatarSecondaryPriority.GENDER

                // Цвет фона подложки
                avatarBackgroundColor = getColor(
                    R.styleable.Avatar_avatar_background,
                    ContextCompat.getColor(context, R.color.icon_tertiary)
                )

                // Размер аватара
                avatarSize = AvatarSize
                    .values()
                    .firstOrNull { getInteger(R.styleable.Avatar_size, AvatarSize.EXTRA_SMALL.ordinal) == it.ordinal }
                    ?: AvatarSize.EXTRA_SMALL

                // Флаг отображения премиального окружения
                premium = getBoolean(R.styleable.Avatar_premium, false)

                // Отображение поверх первичного контента (фото)
                avatarPlaceholder = getDrawable(R.styleable.Avatar_avatar_placeholder)

                // Гендер
                avatarGender = AvatarGender
                    .values()
                    .firstOrNull { getInteger(R.styleable.Avatar_avatar_gender, AvatarGender.NO_GENDER.ordinal) == it.ordinal }
                    ?: AvatarGender.NO_GENDER

                // Текст или буква, отображаемая в аватаре
                avatarText = getString(R.styleable.Avatar_avatar_text)

                // Text given in XML without a gender takes over the secondary slot; e.g.
                // avatar_text "AB" with no gender switches the priority to TEXT, and that setter
                // then calls refreshText.
                if (!avatarText.isNullOrBlank() && avatarGender == AvatarGender.NO_GENDER)
                    showBySecondary = AvatarSecondaryPriority.TEXT
            } finally {
                // Runs in finally so the TypedArray is recycled even when an attribute read or a
                // setter throws.
                recycle()
            }
        }
    }

    /**
     * Assigned in the constructor before any setter runs; the property initializers below do not
     * call setters, so their defaults never touch it, while a setter run before assignment would
     * throw.
     */
    private lateinit var binding: LayoutMtsAvatarBinding

    /**
     * Закладка для установки кастомного drawable
     */
    var avatarPlaceholder: Drawable? = null
        set(value) {
            field = value
            // Unlike the other setters this ignores the priority: any value, null included, makes
            // the image view visible and hides the text view.
            binding.avatarPlaceholderImageView.setImageDrawable(field)
            binding.avatarPlaceholderImageView.isVisible = true
            binding.avatarTextView.isGone = true
        }

    /**
     * Закладка для установки гендера
     */
    var avatarGender: AvatarGender? = null
        set(value) {
            field = value
            refreshPlaceholder()
        }

    /**
     * Закладка для установки текстового значения
     */
    var avatarText: String? = ""
        set(value) {
            field = value
            // The text is written even when the text view stays hidden, so a later priority or
            // size change can reveal it.
            refreshText()
        }

    /**
     * Закладка для установки цвета подложки
     */
    var avatarBackgroundColor = ContextCompat.getColor(context, R.color.icon_tertiary)
        set(value) {
            field = value
            binding.cardLayout.setCardBackgroundColor(field)
        }

    /**
     * Закладка для установки приоретета отображения данных поверх вторичного контента
     * В том случае, если нет автарки
     */
    var showBySecondary = AvatarSecondaryPriority.GENDER
        set(value) {
            field = value
            // Switching to GENDER reloads the gender image; any other priority re-evaluates the
            // text instead.
            if (showBySecondary == AvatarSecondaryPriority.GENDER)
                refreshPlaceholder()
            else
                refreshText()
        }

    /**
     * Закладка для установки размера аватара
     */
    var avatarSize = AvatarSize.EXTRA_SMALL
        set(value) {
            field = value
            // Restyling comes before the refresh because refreshText checks avatarSize, e.g.
            // EXTRA_SMALL always hides the text.
            applySizeStyle()
            if (showBySecondary == AvatarSecondaryPriority.GENDER)
                refreshPlaceholder()
            else
                refreshText()
        }

    /**
     * Закладка для установки премиальности
     */
    var premium = false
        set(value) {
            // An unchanged value skips restyling; with the XML default false nothing runs, since
            // the avatarSize setter has already applied the non-premium style.
            if (field == value)
                return
            field = value
            applySizeStyle()
        }

    private fun refreshPlaceholder() {
        // The gender drawable and its description are loaded only when no custom drawable is set
        // and either gender has priority or there is no text; avatarSize picks the drawable
        // variant through getAvatarPlaceholder, and a null gender counts as NO_GENDER.
        if (avatarPlaceholder == null && (showBySecondary == AvatarSecondaryPriority.GENDER || avatarText.isNullOrBlank())) {
            binding.avatarPlaceholderImageView.setImageDrawable(
                ContextCompat.getDrawable(context, (avatarGender ?: AvatarGender.NO_GENDER).getAvatarPlaceholder(avatarSize))
            )
            contentDescription = context.getString(
                R.string.avatar_default_value_description,
                avatarGender?.avatarDescription?.let { context.getString(it) } ?: ""
            )
        }

        // The image view wins whenever a custom drawable exists, even under TEXT priority; e.g. no
        // placeholder, TEXT priority and text "AB" gives false, so the text view is shown.
        val firstPriority = avatarPlaceholder != null || (
            showBySecondary == AvatarSecondaryPriority.GENDER || avatarText.isNullOrBlank()
            )

        binding.avatarPlaceholderImageView.isVisible = firstPriority
        binding.avatarTextView.isGone = firstPriority
    }

    private fun refreshText() {
        // All four conditions must hold for the text view to show; e.g. text "AB" with TEXT
        // priority but EXTRA_SMALL size gives false, so the image view is shown instead, though
        // its drawable is not reloaded here.
        val firstPriority =
            avatarPlaceholder == null &&
                (showBySecondary == AvatarSecondaryPriority.TEXT) &&
                avatarSize != AvatarSize.EXTRA_SMALL &&
                !avatarText.isNullOrBlank()

        binding.avatarTextView.run {
            text = avatarText
            isVisible = firstPriority
        }

        binding.avatarPlaceholderImageView.isGone = firstPriority

        if (firstPriority) {
            // Each character becomes itself followed by a dot, joined with the default ", "
            // separator, so "AB" becomes "A., B.".
            val sign = avatarText?.map { "$it." }?.joinToString()
            contentDescription = context.getString(R.string.avatar_text_value_description, sign)
        }
    }

    /**
     * The radius comes from the premium or plain dimension of the current size and is applied to
     * both the premium border card and the inner card.
     */
    private fun applySizeStyle() {
        val radius = resources.getDimensionPixelSize(
            if (premium) avatarSize.cornerRadiusPremium else avatarSize.cornerRadius
        ).toFloat()

        binding.avatarTextView.run {
            // The color is set after the appearance so the fixed greyscale_0 color is kept
            // whatever color the size style defines.
            setTextAppearance(avatarSize.textStyle)
            setTextColor(ContextCompat.getColor(context, R.color.greyscale_0))
        }

        binding.container.run {
            val size = resources.getDimensionPixelSize(avatarSize.diameter)
            // Edits the params assigned by addView in the constructor, making the container a
            // square with the size's diameter.
            layoutParams = layoutParams.apply {
                width = size
                height = size
            }
            background = if (premium) {
                val rounded = ContextCompat.getDrawable(context, R.drawable.bg_mts_premium_rounded) as GradientDrawable
                // mutate keeps the radius change from affecting other drawables loaded from the
                // same resource, which share constant state.
                rounded.mutate()
                rounded.cornerRadius = resources.getDimension(R.dimen.mts_avatar_premium_external_radius)
                rounded
            } else {
                ContextCompat.getDrawable(context, android.R.color.transparent)
            }
        }

        binding.borderPremium.run {
            isVisible = premium
            this.radius = radius
        }

        binding.cardLayout.run {
            // Premium insets the card by a margin on every side so the border shows around it;
            // non-premium resets all margins to zero.
            val premiumMargin = if (premium) resources.getDimensionPixelSize(R.dimen.mts_avatar_premium_margin) else 0
            (layoutParams as FrameLayout.LayoutParams).setMargins(premiumMargin, premiumMargin, premiumMargin, premiumMargin)
            this.radius = radius
        }
    }

    /**
     * Возвращает View содержащую Drawable, для дальнейшей работы
     * Позволяет установить стандартную containerDescription
     * @return [ImageView] изображение аватара
     */
    open fun getImageView(): ImageView {
        // Callers that take the image view to load a photo get the generic photo description in
        // place of the gender or text one.
        contentDescription = context.getString(R.string.avatar_photo_without_description)
        return binding.avatarPlaceholderImageView
    }
}
