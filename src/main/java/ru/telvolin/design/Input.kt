/*
 * Input is a FrameLayout that inflates a labelled text field into an InputBinding and drives it
 * through property setters. Each setter stores its value and at once pushes it onto the child
 * views, so the binding must exist before any setter runs; init guarantees this by building it
 * first. The textType setter rebuilds the EditText's key listener, input type, edit-button icon
 * and text watchers. The state, backgroundType and actionType setters pick drawables, colors and
 * padding, and setEnabled switches the edit button between editing and info/copy roles and posts
 * delayed label updates. Styled attributes feed the same setters at construction, and
 * InputSavedState round-trips them, with enums stored as ordinals.
 */
package ru.telvolin.design

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.BaseKeyListener
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBindings
import com.telvolin.who_calls.R
import app.design.input.InputBinding
import extensions.onClickListenerForClass
import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import app.design.attrs.AttrIds

/**
 * [Input] is a modified EditText which is used to take data from the user.
 *
 * @property [bottomLabel] Sets and gets [Input] bottom label
 * @property [text] Sets and gets [Input] text
 * @property [hint] Sets and gets [Input] hint text
 * @property [topLabel] Sets and gets [Input] top label
 * @property [textType] See [InputTextType]
 * @property [actionType] See [InputActionType]
 * @property [backgroundType] See [InputBackgroundType]
 * @property [state] See [InputState]
 * @property [optionalLabel] Sets and gets [Input] optional text label
 * @property [size] See [InputSize]
 */
open class Input(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    /**
     * Assigned in inflateAttributes during init. Every setter and view accessor reads it, so none
     * may run before that.
     */
    lateinit var binding: InputBinding

    /**
     * Holds -1 until it is set. It is written to and read back from InputSavedState along with the
     * other properties.
     */
    var restoredCursorState = -1

    /**
     * The actionButton click listener installed in onAttachedToWindow reads this field at click
     * time, so it may be assigned before or after attachment.
     */
    var mainButtonAction: (() -> Unit)? = null
    /**
     * The stateButton click listener installed in onAttachedToWindow invokes this, and reads it at
     * click time just as it does for mainButtonAction.
     */
    var stateButtonAction: (() -> Unit)? = null
    @JvmField var copyButtonAction: (() -> Unit)? = null
    @JvmField var infoButtonAction: (() -> Unit)? = null
    var additionalFocusChangeAction: ((Boolean) -> Unit)? = null

    // Watchers attached for the current text type, removed when it changes
    private var phonePrefixWatcher: TextWatcher? = null
    private var currencyWatcher: TextWatcher? = null
    private var dateWatcher: TextWatcher? = null
    private var extraWatcher: TextWatcher? = null
    private var editWatcher: TextWatcher? = null

    /**
     * The backing field starts empty without running the setter. The first real assignment comes
     * from the styled attributes in inflateAttributes.
     */
    var bottomLabel: String = ""
        set(value) {
            field = value
            val bottomLabelTextView = binding.bottomLabelTextView
            bottomLabelTextView.text = value
            // An empty label collapses its view entirely rather than leaving a blank line.
            bottomLabelTextView.isVisible = value.isNotEmpty()
        }

    var hint: String = ""
        set(value) {
            field = value
            // START is passed whatever the currency locale's format. For MONEY, setting the hint
            // again replaces a symbol position that the currencyLocale setter chose.
            updateHintWithCurrency(value, InputCurrencyHintPosition.START)
        }

    var topLabel: String = ""
        set(value) {
            field = value
            val topLabelTextView = binding.topLabelTextView
            topLabelTextView.text = value
            topLabelTextView.isVisible = value.isNotEmpty()
            // Here the container follows the top label alone, while the optionalLabel setter and
            // setEnabled also keep it visible for a non-blank optional label.
            binding.topLabelContainer.isVisible = topLabelTextView.isVisible
        }

    /**
     * Each assignment rebuilds the EditText's input handling from scratch: watchers, filters, key
     * listener, inputType and edit button, and then attaches the watchers for the new type.
     */
    var textType: InputTextType = InputTextType.TEXT
        set(value) {
            field = value

            binding.editText.apply {
                // Drop the watchers attached for the previous text type
                removeTextChangedListener(phonePrefixWatcher)
                removeTextChangedListener(currencyWatcher)
                removeTextChangedListener(dateWatcher)
                phonePrefixWatcher = null
                currencyWatcher = null
                dateWatcher = null
                extraWatcher = null

                editWatcher = null
                // Replaces any filters set earlier with one that never limits length, so a type
                // change starts without any inherited length cap.
                filters = arrayOf(InputFilter.LengthFilter(Int.MAX_VALUE))

                // DECIMAL, PHONE_NUMBER and DATE accept only the ten digit characters from key
                // input. MONEY uses its own listener, and the remaining types take any text.
                val listener: BaseKeyListener = when (value) {
                    InputTextType.DECIMAL,
                    InputTextType.PHONE_NUMBER,
                    InputTextType.DATE -> DigitsKeyListener.getInstance("0123456789")
                    InputTextType.MONEY -> DecimalDigitsKeyListener()
                    else -> TextKeyListener.getInstance()
                }
                keyListener = listener

                // The typeface is saved and restored around the inputType change, because a
                // TextView switches to a monospace typeface when a password input type is set.
                val typeface = typeface

                // This when has no else branch, so as an expression it must cover every
                // InputTextType, and a new type fails to compile until it is handled here.
                inputType = when (value) {
                    InputTextType.DECIMAL -> InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                    InputTextType.PHONE_NUMBER -> {
                        InputType.TYPE_CLASS_NUMBER
                    }
                    InputTextType.TEXT -> InputType.TYPE_CLASS_TEXT
                    InputTextType.DATE -> InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                    InputTextType.MONEY -> InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                    InputTextType.PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                this.typeface = typeface
            }

            binding.editButton.apply {
                drawable = ContextCompat.getDrawable(context, value.editButtonDrawableId)
                // The edit button reads as show-password for PASSWORD and as clear-text for every
                // other type.
                contentDescription = context.getString(if (value == InputTextType.PASSWORD) R.string.input_button_show_password else R.string.input_button_clear_text)
                // A fresh listener is built from the new type, so clicks act on the type that was
                // current when this setter ran.
                val listener = PasswordToggleClickListener(value, this@Input.binding, this, this@Input)
                onClickListenerForClass = listener
            }

            when (value) {
                InputTextType.DECIMAL -> {
                    attachTextWatcher()
                }

                InputTextType.PHONE_NUMBER -> {
                    val inputPrefix = "+7"
                    // Text that is empty or shorter than the type's default cursor position is
                    // replaced with the bare prefix, so a phone field does not start without it.
                    if (text.isEmpty() || text.length < InputTextType.PHONE_NUMBER.defaultCursorPosition) {
                        text = inputPrefix
                    }
                    // The watcher is kept in phonePrefixWatcher so that the next textType change
                    // can remove it.
                    val prefixTextWatcher = PrefixTextWatcher(
                        editText = binding.editText,
                        prefix = inputPrefix
                    )
                    binding.editText.apply {
                        phonePrefixWatcher = prefixTextWatcher
                        addTextChangedListener(prefixTextWatcher)
                    }

                    // A phone field gets the general EditTextWatcher only while actionType is
                    // NONE. Setting actionType later does not rerun this check, so the order of
                    // the two assignments matters.
                    if (actionType == InputActionType.NONE) {
                        attachTextWatcher()
                    }
                }
                InputTextType.DATE -> {
                    val calendar: Calendar = Calendar.getInstance()
                    // A mutable box starting empty, handed to DateTextWatcher together with the
                    // calendar. DATE gets this watcher but not the general EditTextWatcher.
                    val oldValue = Ref.ObjectRef<String>()
                    oldValue.element = ""
                    binding.editText.addTextChangedListener(
                        DateTextWatcher(
                            oldValue,
                            calendar,
                            binding.editText
                        ).also { dateWatcher = it }
                    )
                }
                else -> attachTextWatcher()
            }
        }

    /**
     * This setter changes only the action button. It does not revisit the watchers chosen by
     * textType.
     */
    var actionType: InputActionType = InputActionType.NONE
        set(value) {
            field = value

            // NONE means no icon: the drawable and description stay null and the button is hidden.
            // Any other value loads its drawable and description resources.
            val src: Drawable? = if (value != InputActionType.NONE) {
                ContextCompat.getDrawable(context, value.drawableId)
            } else {
                null
            }

            val description = if (value != InputActionType.NONE) {
                context.getString(value.description)
            } else {
                null
            }

            binding.actionButton.apply {
                drawable = src
                contentDescription = description
                isVisible = src != null
            }
        }

    var backgroundType: InputBackgroundType = InputBackgroundType.PRIMARY
        set(value) {
            field = value
            with(binding) {
                // The error background is chosen while state is ERROR, so changing backgroundType
                // keeps the error look. The state setter recomputes the background through
                // setEditTextDesign.
                val drawable = ContextCompat.getDrawable(
                    context,
                    if (state == InputState.ERROR) {
                        value.errorBackgroundRes
                    } else {
                        value.backgroundRes
                    }
                )
                editText.background = drawable
                val optionalLabelDrawable = ContextCompat.getDrawable(
                    context,
                    backgroundType.optionalBackgroundRes
                )
                optionalLabelTextView.background = optionalLabelDrawable
            }
        }

    /**
     * Besides the icons, this also recomputes edit-button visibility and right padding from the
     * focus, text and enabled flag read at this moment.
     */
    var state: InputState = InputState.NONE
        set(value) {
            field = value
            with(binding) {
                val stateButtonSrc: Drawable?

                actionButton.apply {
                    // With a state set, the action button shows only while the Input has focus and
                    // the button has an icon. With no state it is made visible.
                    if (value != InputState.NONE) {
                        isVisible = this@Input.hasFocus() && actionButton.drawable != null
                        stateButtonSrc = ContextCompat.getDrawable(this@Input.context, value.drawableId)
                    } else {
                        isVisible = true
                        stateButtonSrc = null
                    }
                }

                setEditTextDesign(value)
                stateButton.drawable = stateButtonSrc

                // Worked cases: for a disabled non-password field the right-hand part is false, so
                // the button stays for info or copy. For an enabled field with focus and non-empty
                // text the left part is false, so it shows for clearing. An enabled empty field
                // hides it.
                editButton.isGone = (!hasFocus() || text.isEmpty()) &&
                    (isEnabled || textType == InputTextType.PASSWORD)

                val paddingHorizontalFocused =
                    resources.getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_focused)
                val paddingHorizontalUnfocused =
                    getUnfocusedPaddingHorizontal()

                // An enabled field without focus uses the unfocused padding from
                // getUnfocusedPaddingHorizontal. A focused or disabled field uses the focused
                // dimension.
                val horizontalPadding = if (isEnabled && !hasFocus()) {
                    paddingHorizontalUnfocused
                } else {
                    paddingHorizontalFocused
                }
                editText.updatePadding(right = horizontalPadding)
            }
        }

    var optionalLabel: String = ""
        set(value) {
            field = value
            val optionalLabelTextView = binding.optionalLabelTextView
            optionalLabelTextView.text = value
            // The label also stays hidden while its view is disabled, and setEnabled changes that
            // flag after a short delay.
            optionalLabelTextView.isVisible = value.isNotEmpty() && optionalLabelTextView.isEnabled
            binding.topLabelContainer.isVisible = topLabel.isNotBlank() || value.isNotBlank()
        }

    var size: InputSize = InputSize.LARGE
        set(value) {
            field = value
            val mConstraintsParams = binding.editText.layoutParams as LayoutParams
            // The height comes from the size's dimension resource. Assigning the params back
            // triggers a new layout pass.
            mConstraintsParams.height = resources.getDimensionPixelOffset(value.inputHeight)
            binding.editText.layoutParams = mConstraintsParams
        }

    var currencyLocale: Locale? = null
        set(value) {
            field = value
            // A null locale changes nothing. A locale set while textType is not MONEY is stored
            // without attaching a watcher or touching the hint, so MONEY has to be set first.
            value?.let {
                if (textType == InputTextType.MONEY) {
                    binding.editText.apply {
                        val oldFormattedValue = Ref.ObjectRef<String>()
                        oldFormattedValue.element = ""
                        val currencyTextWatcher = ColorHolder(
                            text = this,
                            oldFormattedValue = oldFormattedValue,
                            locale = it
                        )
                        // The previous currency watcher is removed before the new one is added, so
                        // repeated locale changes do not stack ColorHolder watchers.
                        removeTextChangedListener(currencyWatcher)
                        currencyWatcher = currencyTextWatcher
                        addTextChangedListener(currencyTextWatcher)
                    }
                    // Zero is formatted to see where the locale puts its symbol, and a result
                    // starting with a digit means the symbol trails. For example, Locale.US gives
                    // $0.00, which selects START.
                    val formattedString = NumberFormat.getCurrencyInstance(it).format(0.0 / 100)
                    val position = if (formattedString[0].isDigit()) {
                        InputCurrencyHintPosition.END
                    } else {
                        InputCurrencyHintPosition.START
                    }
                    updateHintWithCurrency(hint, position)
                }
            }
        }

    /**
     * Empty when no currency locale is set, so the money hint then carries no symbol text.
     */
    private val moneySymbol: String
        get() = currencyLocale?.let {
            Currency.getInstance(it).symbol
        } ?: ""

    init {
        // Runs after every property with a backing field above has received its default, so the
        // setters called during attribute loading find those defaults.
        inflateAttributes(attrs)
    }

    private fun inflateAttributes(attrs: AttributeSet) {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated without a parent so that the root can be added below with addView.
        val inflate = layoutInflater.inflate(R.layout.layout_mts_input, null, false)

        // The first missing view is reported by its resource name
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(inflate, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(inflate.resources.getResourceName(id))
                )

        val actionButton = findRequiredView<IconButton>(R.id.actionButton)
        val bottomLabelTextView = findRequiredView<TextView>(R.id.bottomLabelTextView)
        val disabledInputIcon = findRequiredView<ImageView>(R.id.disabledInputIcon)
        val editButton = findRequiredView<IconButton>(R.id.editButton)
        val editText = findRequiredView<AppCompatEditText>(R.id.editText)
        val optionalLabelTextView = findRequiredView<TextView>(R.id.optionalLabelTextView)
        val stateButton = findRequiredView<IconButton>(R.id.stateButton)
        val topLabelContainer = findRequiredView<LinearLayout>(R.id.topLabelContainer)
        val topLabelTextView = findRequiredView<TextView>(R.id.topLabelTextView)
        // The layout's root must be a LinearLayout, or this cast throws.
        val root = inflate as LinearLayout

        // binding is assigned before any property setter runs, because every setter reads it.
        binding = InputBinding(
            root = root,
            actionButton = actionButton,
            bottomLabelTextView = bottomLabelTextView,
            disabledInputIcon = disabledInputIcon,
            editButton = editButton,
            editText = editText,
            optionalLabelTextView = optionalLabelTextView,
            stateButton = stateButton,
            topLabelContainer = topLabelContainer,
            topLabelTextView = topLabelTextView,
        )

        addView(root)

        context.apply {
            // Attributes are read by index into AttrIds.ids. textType is applied before text so
            // the phone prefix handling runs first, and backgroundType is applied before state so
            // setEditTextDesign sees the final background type.
            obtainStyledAttributes(attrs, AttrIds.ids).also { attributes ->
                try {
                    topLabel =
                        attributes.getString(9) ?: ""

                    textType =
                        InputTextType.fromOrdinal(
                            attributes.getInteger(
                                8,
                                0
                            )
                        )
                    text =
                        attributes.getString(7) ?: ""
                    bottomLabel =
                        attributes.getString(2) ?: ""
                    hint =
                        attributes.getString(3) ?: ""
                    // Enum attributes default to the property's current ordinal, so a missing
                    // attribute keeps the initial value but still runs the setter.
                    actionType = InputActionType.fromOrdinal(
                        attributes.getInteger(
                            0,
                            actionType.ordinal
                        )
                    )
                    backgroundType = InputBackgroundType.fromOrdinal(
                        attributes.getInteger(
                            1,
                            backgroundType.ordinal
                        )
                    )

                    state = InputState.fromOrdinal(
                        attributes.getInteger(
                            6,
                            state.ordinal
                        )
                    )
                    optionalLabel =
                        attributes.getString(4)
                            ?: ""
                    size = InputSize.fromOrdinal(
                        attributes.getInteger(
                            5,
                            size.ordinal
                        )
                    )
                } finally {
                    // Recycled in finally, so the TypedArray is released even when a setter
                    // throws.
                    attributes.recycle()
                }
            }
        }
    }

    /**
     * Reads the live EditText content, so this property has no backing field of its own.
     */
    var text: String
        get() = binding.editText.text.toString()
        set(value) {
            // Non-blank text is set with the cursor at its end; for example, "abc" puts the cursor
            // at 3. Blank text clears the field, and a phone field gets the prefix back with the
            // cursor after it.
            if (value.isNotBlank()) {
                binding.editText.apply {
                    setText(value)
                    // The length is read back from the EditText, because an attached watcher may
                    // have rewritten the text just set. The fallback covers a null Editable.
                    val cursorPosition = text?.length ?: value.length
                    setSelection(cursorPosition)
                }
            } else {
                binding.editText.apply {
                    text?.clear()
                    if (textType == InputTextType.PHONE_NUMBER) {
                        val inputPrefix = "+7"
                        setText(inputPrefix)
                        val cursorPosition = text?.length ?: value.length
                        setSelection(cursorPosition)
                    }
                }
            }
            // The icon is refreshed after every change, because a disabled field switches between
            // info and copy depending on whether it is empty.
            updateEditButtonIcon(binding.editButton, isEnabled)
        }

    private fun setEditTextDesign(state: InputState) {
        // The background comes from the state combined with the current backgroundType, and both
        // labels take the state's label color.
        val editTextBackground = state.editTextBackground(backgroundType)
        binding.editText.background = ContextCompat.getDrawable(context, editTextBackground)
        binding.topLabelTextView.setTextColor(ContextCompat.getColor(context, state.labelColor))
        binding.bottomLabelTextView.setTextColor(ContextCompat.getColor(context, state.labelColor))
    }

    /**
     * Used by the state setter for the unfocused right padding. An action or state icon selects a
     * separate dimension.
     */
    fun getUnfocusedPaddingHorizontal(): Int {
        return if (actionType != InputActionType.NONE || state != InputState.NONE) {
            resources.getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_unfocused_with_action_or_state)
        } else {
            resources.getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_unfocused)
        }
    }

    /**
     * These accessors are open so a subclass can override them. By default each returns the
     * matching bound view.
     */
    open val editButton: IconButton
        get() = binding.editButton

    open val actionButton: IconButton
        get() = binding.actionButton

    open val stateButton: IconButton
        get() = binding.stateButton

    open val editText: AppCompatEditText
        get() = binding.editText

    open val topLabelTextView: TextView
        get() = binding.topLabelTextView

    open val bottomLabelTextView: TextView
        get() = binding.bottomLabelTextView

    /**
     * Each call adds a new EditTextWatcher built from the binding and this Input.
     */
    private fun attachTextWatcher() {
        binding.editText.addTextChangedListener(EditTextWatcher(binding, this))
    }

    /**
     * An enabled password field shows the hide icon when inputType is exactly TYPE_CLASS_TEXT,
     * meaning the password variation is off, and the show icon otherwise. Other enabled types use
     * their own edit icon. A disabled field shows info when empty and copy when not, and each call
     * attaches a new InputTextActionListener carrying the enabled flag.
     */
    private fun updateEditButtonIcon(editButton: IconButton, enabled: Boolean) {
        val iconId: Drawable?
        if (enabled) {
            if (textType == InputTextType.PASSWORD) {
                if (editText.inputType == InputType.TYPE_CLASS_TEXT) {
                    iconId = ContextCompat.getDrawable(editButton.context, R.drawable.ic_mts_input_password_hide)
                } else {
                    iconId = ContextCompat.getDrawable(editButton.context, R.drawable.ic_mts_input_password_show)
                }
            } else {
                iconId = ContextCompat.getDrawable(editButton.context, textType.editButtonDrawableId)
            }
        } else {
            if (text.isEmpty()) {
                iconId = ContextCompat.getDrawable(editButton.context, R.drawable.ic_mts_input_info)
            } else {
                iconId = ContextCompat.getDrawable(editButton.context, R.drawable.ic_mts_input_copy)
            }
        }
        editButton.drawable = iconId
        val listener =
            InputTextActionListener(this, editButton, enabled)
        editButton.onClickListenerForClass = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        with(binding) {
            val id = View.generateViewId()
            // generateViewId gives the EditText a fresh id each time this view is attached.
            editText.id = id

            editText.onFocusChangeListener =
                InputFocusListener(this@Input, binding)

            // The lambdas look up mainButtonAction and stateButtonAction when clicked, so those
            // fields can change later without rewiring.
            actionButton.onClickListenerForClass =
                View.OnClickListener { mainButtonAction?.invoke() }

            stateButton.onClickListenerForClass =
                View.OnClickListener { stateButtonAction?.invoke() }

            // isFocused here refers to the Input itself, not the EditText. The state icon shows
            // when the Input is unfocused and a state is set.
            stateButton.visibility = if (!isFocused && state != InputState.NONE) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The action button is shown only when the state icon is not and an icon exists, so
            // this step never shows both at once.
            actionButton.isVisible = stateButton.visibility != View.VISIBLE &&
                actionButton.drawable != null
        }
    }

    /**
     * For MONEY the hint becomes a spannable. With START, symbol $ and hint Amount, it reads "$
     * Amount"; with END it reads "Amount $". Each piece keeps its own color, and other types get
     * the plain string.
     */
    private fun updateHintWithCurrency(hint: String, position: InputCurrencyHintPosition) {
        val postfixHint = if (textType == InputTextType.MONEY) {
            SpannableStringBuilder().apply {
                val hintSpannableString = SpannableString(hint)

                when (position) {
                    InputCurrencyHintPosition.START -> {
                        appendCurrencyHint(this, moneySymbol)
                        append(" ")
                        appendPlainHint(this, hint)
                    }

                    InputCurrencyHintPosition.END -> {
                        appendPlainHint(this, hint)
                        append(" ")
                        appendCurrencyHint(this, moneySymbol)
                    }
                }
            }
        } else {
            hint
        }
        binding.editText.hint = postfixHint
    }

    /**
     * Colors the whole symbol string with the currency hint color before appending it.
     */
    private fun appendCurrencyHint(builder: SpannableStringBuilder, currencyString: String) {
        val currencySpannableString = SpannableString(currencyString)
        currencySpannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_mts_input_hint_currency)),
            0,
            currencyString.length,
            0
        )
        builder.append(currencySpannableString)
    }

    /**
     * Works like appendCurrencyHint but applies the plain hint color across the whole hint.
     */
    private fun appendPlainHint(builder: SpannableStringBuilder, originalHint: String) {
        val hintSpannableString = SpannableString(originalHint)
        hintSpannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_mts_input_hint)),
            0,
            originalHint.length,
            0
        )
        builder.append(hintSpannableString)
    }

    enum class InputCurrencyHintPosition { START, END }

    /**
     * Forwards the listener to the EditText, so callers receive taps on the field itself. The
     * FrameLayout keeps no click listener of its own.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.editText.setOnClickListener(listener)
    }

    override fun setEnabled(enabled: Boolean) {
        // Reads binding, so it must not run before inflateAttributes has assigned it.
        super.setEnabled(enabled)
        val binding = binding
        binding.disabledInputIcon.isVisible = !enabled
        val editText = binding.editText
        // A disabled field always uses the focused right padding, whatever its focus.
        if (!enabled) {
            editText.updatePadding(right = resources.getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_focused))
        }
        // updateEditButtonIcon runs again below and replaces the icon and listener chosen here.
        // For PASSWORD it picks show or hide, while the description set here stays show-password.
        val iconId: Drawable?
        if (enabled) {
            iconId = ContextCompat.getDrawable(context, textType.editButtonDrawableId)
        } else {
            if (text.isEmpty()) {
                iconId = ContextCompat.getDrawable(context, R.drawable.ic_mts_input_info)
            } else {
                iconId = ContextCompat.getDrawable(context, R.drawable.ic_mts_input_copy)
            }
        }

        val description: String
        if (enabled) {
            description = if (textType == InputTextType.PASSWORD) {
                context.getString(R.string.input_button_show_password)
            } else {
                context.getString(R.string.input_button_clear_text)
            }
        } else {
            if (text.isEmpty()) {
                description = context.getString(R.string.input_button_info)
            } else {
                description = context.getString(R.string.input_button_copy)
            }
        }

        val editButton = binding.editButton
        editButton.contentDescription = description
        editButton.drawable = iconId
        val listener = InputTextActionListener(this, binding, enabled)
        editButton.onClickListenerForClass = listener

        // Worked cases: a disabled field gives false, so the button stays for info or copy. An
        // enabled field with focus, no state and text "a" gives false, so the button shows. An
        // enabled field without focus hides it.
        editButton.isGone = enabled && !(hasFocus() && state == InputState.NONE && !text.isEmpty())

        editText.isEnabled = enabled

        // The label enabled flags and the optional label's visibility are applied 50 ms later on
        // the main looper, not at once.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.apply {
                    bottomLabelTextView.isEnabled = enabled
                    topLabelTextView.isEnabled = enabled

                    optionalLabelTextView.apply {
                        isEnabled = enabled
                        this@Input.optionalLabel.also {
                            text = it
                            // The optional label shows when it is non-empty and now enabled, and
                            // the top container shows when either label is non-blank.
                            isVisible = it.isNotEmpty() && isEnabled
                        }
                        this@Input.topLabel.also {
                            topLabelContainer.isVisible = it.isNotBlank() || this@Input.optionalLabel.isNotBlank()
                        }
                    }
                }
            },
            50
        )
        updateEditButtonIcon(editButton, enabled)
        editText.isEnabled = enabled

        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.apply {
                    bottomLabelTextView.isEnabled = enabled
                    topLabelTextView.isEnabled = enabled

                    optionalLabelTextView.apply {
                        isEnabled = enabled
                        this@Input.optionalLabel.also {
                            text = it
                            isVisible = it.isNotEmpty() && isEnabled
                        }
                        this@Input.topLabel.also {
                            topLabelContainer.isVisible = it.isNotBlank() || this@Input.optionalLabel.isNotBlank()
                        }
                    }
                }
            },
            50
        )
        // The state and action buttons follow the enabled state too (DelayedStateRunnable's default mode).
        Handler(Looper.getMainLooper()).postDelayed(DelayedStateRunnable(binding, this, enabled, 1), 50)
    }

    /**
     * Every property is saved, including restoredCursorState, with enums stored by ordinal.
     */
    public override fun onSaveInstanceState(): Parcelable? {
        return InputSavedState(super.onSaveInstanceState()).apply {
            bottomLabel = this@Input.bottomLabel
            text = this@Input.text
            hint = this@Input.hint
            topLabel = this@Input.topLabel
            textType = this@Input.textType.ordinal
            size = this@Input.size.ordinal
            actionType = this@Input.actionType.ordinal
            backgroundType = this@Input.backgroundType.ordinal
            state = this@Input.state.ordinal
            optionalLabel = this@Input.optionalLabel
            restoredCursorState = this@Input.restoredCursorState
        }
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of another type goes straight to the superclass. Otherwise each property is
        // reapplied through its setter, which reruns its view updates.
        if (state !is InputSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        bottomLabel = state.bottomLabel
        text = state.text
        hint = state.hint
        topLabel = state.topLabel
        // text is restored before textType, so the phone branch keeps restored text that is long
        // enough instead of resetting it to the prefix.
        textType = InputTextType.fromOrdinal(state.textType)
        size = InputSize.fromOrdinal(state.size)
        actionType = InputActionType.fromOrdinal(state.actionType)
        backgroundType = InputBackgroundType.fromOrdinal(state.backgroundType)
        // this.state separates the property from the parameter named state.
        this.state = InputState.fromOrdinal(state.state)
        optionalLabel = state.optionalLabel
        restoredCursorState = state.restoredCursorState
    }

    companion object {
        /**
         * Passed as the metaState of the synthetic touch events, so no modifier keys are reported.
         */
        const val INITIAL_FLAGS = 0

        // Focuses the input and simulates a tap on it
        @JvmStatic
        suspend fun performTouchSequence(input: Input) {
            // Must run in a coroutine on the main thread, since it focuses the view and dispatches
            // events to it. The 100 ms pauses separate the focus, ACTION_DOWN and ACTION_UP, all
            // placed at the view's x and y.
            input.requestFocus()
            delay(100)
            input.dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN,
                    input.x,
                    input.y,
                    INITIAL_FLAGS
                )
            )
            delay(100)
            input.dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP,
                    input.x,
                    input.y,
                    INITIAL_FLAGS
                )
            )
        }

        // Hides the edit button while a phone number holds only its two-character prefix
        @JvmStatic
        fun hideEditButtonIfShort(input: Input): Boolean {
            // Any type other than PHONE_NUMBER returns false at once with no change.
            if (input.textType != InputTextType.PHONE_NUMBER) return false
            return when {
                // A length of 2 matches the bare "+7" prefix, so the edit button is hidden and
                // true is returned. Any other length leaves the button as it is and returns false.
                input.text.length == 2 -> {
                    input.apply {
                        binding.editButton.isVisible = false
                    }
                    true
                }

                else -> false
            }
        }
    }
}
