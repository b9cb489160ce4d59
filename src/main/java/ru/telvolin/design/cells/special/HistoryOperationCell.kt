/*
 * Shows one row of an operation history: an icon on a colored round button, the company name and
 * description, the time, and an amount whose color and leading icon follow the operation type.
 * Each constructor first inflates the layout and builds the binding in initView. When attributes
 * are given, readAttributes then passes them through the property setters. Every property setter
 * writes to its view and then stores the value, so the fields match what is shown. Instance state
 * saves the same eight properties and restores them by assigning them again, which repeats the
 * view updates.
 */
package ru.telvolin.design.cells.special

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.telvolin.who_calls.R
import databinding.HistoryOperationCellBinding
import ru.telvolin.design.RoundButton
import ru.telvolin.design.enum_.HistoryOperationCellType
import savedstate.HistoryOperationCellSavedState
import res.attrs.StyleableAttrs

/**
 * Ячейка истории операций.
 * Тип операции определяет цвет суммы и иконку рядом с ней.
 */
class HistoryOperationCell : FrameLayout {
    /**
     * Created in initView, which each constructor calls before anything else, and read by every
     * setter. Property initializers do not run setters, so until a property is assigned its view
     * keeps the layout's own content.
     */
    private lateinit var binding: HistoryOperationCellBinding

    /** Наличие иконки чека справа от описания компании. */
    var hasCheck: Boolean = false
    set(value) {
        // True puts the check drawable at the end side of the description text. False passes null
        // there, and since all four slots are passed, any other compound drawable on that text
        // view is cleared as well.
        val drawable = if (value) {
            ContextCompat.getDrawable(context, R.drawable.ic_mts_history_operation_cell_check)
        } else {
            null
        }
        binding.cellHistoryOperationCompanyDescriptionTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
        field = value
    }

    /** Цвет заднего фона иконки. */
    @ColorInt
    var iconBackgroundColor: Int = 0
        set(@ColorInt value) {
            binding.cellHistoryOperationIcon.setRoundButtonColor(value)
            field = value
        }

    /** Идентификатор ресурса иконки. */
    @DrawableRes
    var iconId: Int = 0
        set(@DrawableRes value) {
            // Zero means no icon and hides the button. A nonzero ID whose drawable resolves to
            // null also hides it; otherwise the button shows the drawable. The ID is stored in
            // every case, so state saving keeps it.
            if (value != 0) {
                val drawable = ContextCompat.getDrawable(context, value)
                binding.cellHistoryOperationIcon.visibility = if (drawable == null) View.GONE else View.VISIBLE
                binding.cellHistoryOperationIcon.buttonDrawable = drawable
                field = value
            } else {
                binding.cellHistoryOperationIcon.visibility = View.GONE
                field = value
            }
        }

    /** Название компании. */
    var company: String? = ""
        set(value) {
            binding.cellHistoryOperationCompanyTextView.text = value
            field = value
        }

    /** Описание компании. */
    var companyDescription: String? = ""
        set(value) {
            binding.cellHistoryOperationCompanyDescriptionTextView.text = value
            field = value
        }

    /** Сумма в формате строки. */
    var sum: String? = DEFAULT_START_SUM
        set(value) {
            // The text is shown as given, with no formatting applied; a null value leaves the text
            // view empty.
            binding.cellHistoryOperationBalanceTextView.text = value
            field = value
        }

    /** Время операции в формате строки. */
    var time: String? = ""
        set(value) {
            binding.cellHistoryOperationTimeTextView.text = value
            field = value
        }

    /** Тип операции: определяет цвет суммы и иконку рядом с ней. */
    var type: HistoryOperationCellType = HistoryOperationCellType.CHARGE
        set(category) {
            // ASSESSMENT shows the amount in the positive color and HOLD in the tertiary color.
            // Every other type, including the default CHARGE, uses the primary color.
            binding.cellHistoryOperationBalanceTextView.setTextColor(
                when (category) {
                    HistoryOperationCellType.ASSESSMENT ->
                        ContextCompat.getColor(context, R.color.text_positive)
                    HistoryOperationCellType.HOLD ->
                        ContextCompat.getColor(context, R.color.text_tertiary)
                    else ->
                        ContextCompat.getColor(context, R.color.text_primary)
                }
            )

            // Only HOLD gets the leading hold icon. For other types null goes into the start slot,
            // which also removes an icon left from an earlier HOLD.
            val drawable = when (category) {
                HistoryOperationCellType.HOLD ->
                    ContextCompat.getDrawable(context, R.drawable.ic_mts_history_operation_cell_hold)
                else -> null
            }
            binding.cellHistoryOperationBalanceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            field = category
        }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
        readAttributes(context, attrs)
    }

    private fun initView() {
        // Inflated without a parent, so the root is attached below by addView rather than by the
        // inflater.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_mts_history_operation_cell, null, false)
        // Все view макета обязательны: при отсутствии любой из них бросается NullPointerException с её именем.
        var missingId = R.id.cellHistoryOperationBalanceTextView
        val balanceTextView = ViewBindings.findChildViewById<TextView>(root, R.id.cellHistoryOperationBalanceTextView)
        if (balanceTextView != null) {
            // missingId moves to the next ID just before each lookup, so a null result falls
            // through to the throw with that view's ID. For example, if only the time text view is
            // absent, its ID is the one reported.
            missingId = R.id.cellHistoryOperationBottomContainer
            // Both containers are only checked for presence; the binding does not keep them.
            if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.cellHistoryOperationBottomContainer) != null) {
                missingId = R.id.cellHistoryOperationCompanyDescriptionTextView
                val companyDescriptionTextView =
                    ViewBindings.findChildViewById<TextView>(root, R.id.cellHistoryOperationCompanyDescriptionTextView)
                if (companyDescriptionTextView != null) {
                    missingId = R.id.cellHistoryOperationCompanyTextView
                    val companyTextView = ViewBindings.findChildViewById<TextView>(root, R.id.cellHistoryOperationCompanyTextView)
                    if (companyTextView != null) {
                        missingId = R.id.cellHistoryOperationIcon
                        val icon = ViewBindings.findChildViewById<RoundButton>(root, R.id.cellHistoryOperationIcon)
                        if (icon != null) {
                            missingId = R.id.cellHistoryOperationTimeTextView
                            val timeTextView = ViewBindings.findChildViewById<TextView>(root, R.id.cellHistoryOperationTimeTextView)
                            if (timeTextView != null) {
                                missingId = R.id.cellHistoryOperationTopContainer
                                if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.cellHistoryOperationTopContainer) != null) {
                                    // The cast requires the layout's root to be a FrameLayout; any
                                    // other root type throws ClassCastException here.
                                    binding = HistoryOperationCellBinding(
                                        root as FrameLayout,
                                        balanceTextView,
                                        companyDescriptionTextView,
                                        companyTextView,
                                        icon,
                                        timeTextView
                                    )
                                    addView(binding.root)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the ID is turned into its full resource name for the
        // message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // Every value goes through its setter, so the views update as they are read. The finally
        // block recycles the typed array even when a setter throws.
        with(context.obtainStyledAttributes(attrs, StyleableAttrs.cardAttrs)) {
            try {
                // Indexes follow the order of StyleableAttrs.cardAttrs; an unset string attribute
                // gives null, which the nullable text properties accept.
                company = getString(0)
                companyDescription = getString(1)
                hasCheck = getBoolean(2, false)
                iconId = getResourceId(3, 0)
                iconBackgroundColor = getColor(4, 0)
                sum = getString(5)
                time = getString(6)
                // An unset type attribute gives ordinal 0.
                val ordinal = getInteger(7, 0)

                type = HistoryOperationCellType.fromOrdinal(ordinal)
            } finally {
                recycle()
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // The type is saved as its ordinal and rebuilt with fromOrdinal on restore.
        return HistoryOperationCellSavedState(super.onSaveInstanceState()).also { savedState ->
            savedState.company = company
            savedState.companyDescription = companyDescription
            savedState.hasCheck = hasCheck
            savedState.iconId = iconId
            savedState.iconBackgroundColor = iconBackgroundColor
            savedState.sum = sum
            savedState.time = time
            savedState.typeOrdinal = type.ordinal
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is HistoryOperationCellSavedState -> {
                // The parent's state is restored first from superState. Then each assignment
                // reruns its setter, so the views show the saved values.
                super.onRestoreInstanceState(state.superState)
                company = state.company
                companyDescription = state.companyDescription
                hasCheck = state.hasCheck
                iconId = state.iconId
                iconBackgroundColor = state.iconBackgroundColor
                sum = state.sum
                time = state.time
                type = state.typeOrdinal.let(HistoryOperationCellType.Companion::fromOrdinal)
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    private companion object {

        /**
         * Starting value of the sum property; the view shows it only after sum is assigned.
         */
        private const val DEFAULT_START_SUM = "0.0"
    }
}
