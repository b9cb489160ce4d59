/*
 * Shows a product row with an image, title, price, optional weight and a minus/plus counter. It
 * keeps price and weight equal to the per-piece values times the counter. The size property
 * chooses between a normal and a large view holder, replaces the child views with it and reassigns
 * the other displayed properties, so the new views show the current values. All other setters
 * write through that holder, so size must be set before them: the plain constructor sets it
 * directly, and readAttributes sets it from the attributes first. Counting down below one hides
 * the whole cell.
 */
package ru.telvolin.design.cells.special

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.telvolin.who_calls.R
import ru.telvolin.design.StepperCellLarge
import ru.telvolin.design.StepperCellNormal
import ru.telvolin.design.StepperCellView
import ru.telvolin.design.enum_.StepperCellSize
import savedstate.StepperCellSavedState
import res.attrs.StyleableAttrs

@SuppressLint("SetTextI18n")
class StepperCell : FrameLayout {

    /**
     * Replaced on every size change; its views are what all setters write to.
     */
    private lateinit var binding: StepperCellView

    /**
     * Points at the image view of the current holder and is reset on each size change, since the
     * old view is removed.
     */
    lateinit var cellImageView: ImageView

    /** Текущая цена: цена за 1 шт., умноженная на количество. */
    var price: Float = 0f

    /** Картинка ячейки. */
    var image: Drawable? = null
        set(value) {
            binding.image.setImageDrawable(value)
            field = value
        }

    /** Установка цены за 1 шт. В случае некорректного значения, используется дефолтное: 0f. */
    var priceForPiece: Float = 0f
        set(value) {
            // Negative input is stored as 0. For example, 7.25 has a fraction and shows "7.25 ₽",
            // while 30.0 has none and shows "30 ₽". With counter 4, price becomes 29.0 or 120.0.
            val newValue = if (value < 0) 0F else value
            field = newValue
            if (value - value.toInt() > 0f) {
                binding.price.text = "${PRICE_FLOAT_PATTERN.format(value)} \u20bd"
            } else {
                binding.price.text = "${PRICE_INT_PATTERN.format(value.toInt())} \u20bd"
            }
            price = field * counter
        }

    /** Установка веса для 1 шт. В случае некорректного значения, используется дефолтное: 0f. */
    var weightForPiece: Float = 0f
        set(value) {
            // Negative input is stored as 0, and zero hides the weight view. Otherwise the view
            // shows three decimals, with any comma turned into a dot, followed by the label. For
            // example, 0.25 with label "kg" shows "0.250 kg", and with counter 3, weight becomes
            // 0.75.
            val newValue = if (value < 0) 0F else value
            field = newValue
            binding.weight.visibility = if (field <= 0f) {
                View.GONE
            } else {
                binding.weight.text = "${"%.3f".format(value).replace(",",".")} ${weightAttribute}"
                View.VISIBLE
            }
            weight = field * counter
        }

    /** Размер ячейки. */
    var size: StepperCellSize = StepperCellSize.NORMAL
        set(value) {
            binding = when (value) {
                StepperCellSize.LARGE -> StepperCellLarge(context)
                else -> StepperCellNormal(context)
            }
            // The old holder's views are removed before the new root is added, so the cell holds
            // one layout at a time.
            removeAllViews()
            addView(binding.binding.root)
            cellImageView = binding.image
            field = value
            // Listeners are attached to the new buttons here because the old buttons were dropped.
            // Each click goes through the counter setter and its limits.
            binding.minusButton.setOnClickListener { counter = counter - 1 }
            binding.plusButton.setOnClickListener { counter = counter + 1 }
            // These self-assignments rerun each setter to copy the current values into the new
            // views. weightForPiece comes after weightAttribute, so its setter decides the final
            // weight text and visibility.
            image = image
            priceForPiece = priceForPiece
            title = title
            counter = counter
            weightAttribute = weightAttribute
            weightForPiece = weightForPiece
        }

    /** Количество товаров. Дефолтное значение - 1. */
    var counter: Int = 1
        set(value) {
            // The result is held between 0 and 99: 150 becomes 99, and 0 or less becomes 0 and
            // hides the cell; a count above 0 shows it again.
            visibility = View.VISIBLE
            field = if (value <= 0) {
                visibility = View.GONE
                0
            } else if (value in 0..99) {
                value
            } else if (value in 99..Int.MAX_VALUE) {
                99
            } else {
                0
            }
            // The derived totals follow the clamped count: with counter 3 and 7.25 per piece,
            // price becomes 21.75.
            price = priceForPiece * counter
            weight = weightForPiece * counter
            binding.counter.text = counter.toString()
        }

    /** Заголовок. */
    var title: String? = ""
        set(value) {
            binding.title.apply {
                text = value
                // Text appearance, padding and line spacing come from the P4 typography resources
                // and are applied again on every title change.
                setTextAppearance(R.style.MTS_Typography2_P4_RegularCompact)
                setPadding(0, resources.getDimensionPixelSize(R.dimen.mts_typography_p4_padding_top), 0, resources.getDimensionPixelSize(R.dimen.mts_typography_p4_padding_bottom))
                setLineSpacing(0.0f, ResourcesCompat.getFloat(resources, R.dimen.mts_typography_p4_line_spacing_multiplier))
            }
            field = value
        }

    /** Текущее значение веса. */
    var weight: Float = -1F

    /** Подпись, выводимая после значения веса. */
    var weightAttribute: String? = ""
        set(value) {
            // Formats the per-piece weight with the new label and uses a dot as the decimal
            // separator, as the weightForPiece setter does.
            binding.weight.text = "${"%.3f".format(weightForPiece).replace(",",".")} ${value}"
            field = value
        }

    constructor(context: Context) : super(context) {
        // Builds the normal holder. Without it, binding stays uninitialized and the first setter
        // that touches it throws.
        size = StepperCellSize.NORMAL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        with(context.obtainStyledAttributes(attrs, StyleableAttrs.tooltipAttrs)) {
            try {
                // Size is read first, at index 3, because it creates the views the other setters
                // use. An ordinal that matches neither size falls back to NORMAL.
                val ordinal = getInteger(3, 0)
                size = if (ordinal == StepperCellSize.NORMAL.ordinal) {
                    StepperCellSize.NORMAL
                } else if (ordinal == StepperCellSize.LARGE.ordinal) {
                    StepperCellSize.LARGE
                } else {
                    StepperCellSize.NORMAL
                }
                // The counter defaults to 1 when unset and passes through the 0 to 99 clamp.
                counter = getInteger(0, 1)
                image = getDrawable(1)
                priceForPiece = getFloat(2, 0f)
                title = getString(4)
                weightAttribute = getString(5)
                weightForPiece = getFloat(6, 0F)
            } finally {
                recycle()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Sets the same listeners as the size setter, on the current holder's buttons.
        binding.minusButton.setOnClickListener { counter = counter - 1 }
        binding.plusButton.setOnClickListener { counter = counter + 1 }
    }

    override fun onSaveInstanceState(): Parcelable {
        // Size is saved as its ordinal. Price and weight are not stored, because the setters
        // compute them again from the per-piece values and the counter.
        return StepperCellSavedState(super.onSaveInstanceState()).also { savedState ->
            savedState.counter = counter
            savedState.priceForPiece = priceForPiece
            savedState.title = title
            savedState.sizeOrdinal = size.ordinal
            savedState.weightAttribute = weightAttribute
            savedState.weightForPiece = weightForPiece
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is StepperCellSavedState -> {
                super.onRestoreInstanceState(state.superState)
                // The holder is rebuilt only when the saved size differs, since rebuilding
                // replaces the views.
                if (size.ordinal != state.sizeOrdinal) {
                    size = if (state.sizeOrdinal == StepperCellSize.NORMAL.ordinal) {
                        StepperCellSize.NORMAL
                    } else if (state.sizeOrdinal == StepperCellSize.LARGE.ordinal) {
                        StepperCellSize.LARGE
                    } else {
                        StepperCellSize.NORMAL
                    }
                }
                // The counter is restored before the per-piece values, so their setters compute
                // price and weight with the restored count.
                counter = state.counter
                priceForPiece = state.priceForPiece
                weightForPiece = state.weightForPiece
                title = state.title
                weightAttribute = state.weightAttribute
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

}

/** Price with kopecks, for a fractional price per piece: 12.5 gives "12.50". */
private const val PRICE_FLOAT_PATTERN = "%.2f"

/** Whole price per piece: 12 gives "12". */
private const val PRICE_INT_PATTERN = "%d"
