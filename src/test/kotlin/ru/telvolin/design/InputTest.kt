/*
 * Builds Input fields from attributes and checks their text kinds, their edit, state and action
 * buttons, the phone, date and money masks, and saved state. Text is entered through the type
 * helper, which inserts one character at a time at the cursor, so the field's filters and masks
 * see each keystroke. The idle helper advances main-looper time so posted focus and visibility
 * updates land before the assertions. The mask tests collect reports through the static
 * MaskTextWatcher.listener hook, which the @After method clears after each test.
 */
package ru.telvolin.design

import android.app.Application
import android.content.ClipboardManager
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.util.SparseArray
import android.view.View
import androidx.core.content.ContextCompat
import com.telvolin.who_calls.R
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvolin.design.ControlHost.attrs
import ru.telvolin.design.ControlHost.show

/** The MTS Input built from layout attributes, in an activity: its text types, buttons, states and masks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputTest {

    @After
    fun dropMaskListener() {
        // The hook is static. If it were left set, the next test's mask reports would also go to
        // this test's list.
        MaskTextWatcher.listener = null
    }

    /** Types [chars] one by one at the cursor, as the keyboard does (the field's key listener filters them). */
    private fun Input.type(chars: String) = chars.forEach { c ->
        editText.text!!.insert(editText.selectionEnd.coerceAtLeast(0), c.toString())
    }

    /**
     * Runs the tasks that fall due within the next 100 ms of looper time by default.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** What a screen reader says for an icon button. */
    private fun spoken(button: IconButton) = button.binding.root.createAccessibilityNodeInfo().contentDescription?.toString()

    /**
     * Focus first, then idle: the cursor position and button visibility asserted after focusing
     * arrive through the looper.
     */
    private fun Input.focus() {
        editText.requestFocus()
        idle()
    }

    @Test
    fun inputTakesItsTypeLabelsButtonsAndStates() {
        val activity = ControlHost.activity()

        // text: labels from the layout; the clear button shows while the focused field has text
        val text = activity.show(Input(activity, attrs(
            R.attr.inputTopLabel to "Имя",
            R.attr.inputBottomLabel to "Как в паспорте",
            R.attr.inputHint to "Иван",
        )))
        // A top label given in the layout makes its view visible.
        assertEquals(View.VISIBLE, text.topLabelTextView.visibility)
        assertEquals("Имя", text.topLabelTextView.text.toString())
        assertEquals("Как в паспорте", text.bottomLabelTextView.text.toString())
        assertEquals("Иван", text.editText.hint.toString())
        // Without inputTextType the field uses the plain text input class.
        assertEquals(InputType.TYPE_CLASS_TEXT, text.editText.inputType)
        // Clear button: it shows once the focused field holds text, and clearing the text hides it
        // again.
        text.focus()
        text.type("Пётр")
        assertEquals("Пётр", text.text)
        idle()
        assertEquals(View.VISIBLE, text.editButton.visibility)
        // The click empties the text, and with nothing left the button goes GONE.
        text.editButton.performClick()
        assertEquals("", text.text)
        assertEquals(View.GONE, text.editButton.visibility)

        // password: hidden characters; the button shows and hides them
        val password = activity.show(Input(activity, attrs(R.attr.inputTextType to "password")))
        // The password type is the text class combined with the password variation; the edit
        // button toggles between this and plain text.
        val hidden = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        assertEquals(hidden, password.editText.inputType)
        password.focus()
        password.type("secret")
        idle()
        assertEquals(View.VISIBLE, password.editButton.visibility)
        // The first click reveals the characters: inputType drops to plain text, the spoken label
        // becomes "hide", and the text stays the same. The second click restores the hidden type
        // and the "show" label.
        password.editButton.performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT, password.editText.inputType)
        assertEquals(activity.getString(R.string.input_button_hide_password), spoken(password.editButton))
        assertEquals("secret", password.text)
        password.editButton.performClick()
        assertEquals(hidden, password.editText.inputType)
        assertEquals(activity.getString(R.string.input_button_show_password), spoken(password.editButton))

        // number kinds take digits only, decimal and money also a point
        val decimal = activity.show(Input(activity, attrs(R.attr.inputTextType to "decimal")))
        // A bit test on the decimal flag. Typing "1a2.5b" keeps the digits and the point, giving
        // "12.5".
        assertTrue(decimal.editText.inputType and InputType.TYPE_NUMBER_FLAG_DECIMAL != 0)
        decimal.type("1a2.5b")
        assertEquals("12.5", decimal.text)
        val phone = activity.show(Input(activity, attrs(R.attr.inputTextType to "phone_number")))
        assertEquals(InputType.TYPE_CLASS_NUMBER, phone.editText.inputType)
        // A phone field starts with the "+7" prefix before anything is typed.
        assertEquals("+7", phone.text)
        val date = activity.show(Input(activity, attrs(R.attr.inputTextType to "date")))
        // A date field rejects letters, so "x" leaves it empty.
        date.type("x")
        assertEquals("", date.text)

        // disabled: info while empty, copy (to the clipboard) once there is text; the action button hides
        val disabled = activity.show(Input(activity, attrs(R.attr.inputTopLabel to "Номер", R.attr.inputActionType to "calendar")))
        var infos = 0
        var copies = 0
        disabled.infoButtonAction = { infos++ }
        disabled.copyButtonAction = { copies++ }
        // The callbacks are set before disabling; idle lets the button swap settle.
        disabled.isEnabled = false
        idle()
        assertEquals(View.VISIBLE, disabled.binding.disabledInputIcon.visibility)
        assertEquals(View.GONE, disabled.actionButton.visibility)
        assertEquals(View.VISIBLE, disabled.editButton.visibility)
        assertEquals(activity.getString(R.string.input_button_info), spoken(disabled.editButton))
        // While the field is empty, the edit button runs the info action. After text is set, the
        // same button runs the copy action and puts the text on the clipboard.
        disabled.editButton.performClick()
        assertEquals(1, infos)
        disabled.text = "+79161234567"
        disabled.editButton.performClick()
        assertEquals(1, copies)
        // The clipboard's first item holds the exact field text, "+79161234567".
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("+79161234567", clip.getItemAt(0).text.toString())

        // states: an error colours the labels and shows its icon while the field is unfocused;
        // the action button takes its place while focused
        val error = activity.show(Input(activity, attrs(
            R.attr.inputTopLabel to "Дата",
            R.attr.inputState to "error",
            R.attr.inputActionType to "calendar",
        )))
        // The error state colours both labels with text_negative.
        val negative = ContextCompat.getColor(activity, R.color.text_negative)
        assertEquals(InputState.ERROR, error.state)
        assertEquals(negative, error.topLabelTextView.currentTextColor)
        assertEquals(negative, error.bottomLabelTextView.currentTextColor)
        // The state button has an icon and shows while the field is unfocused, with the action
        // button hidden.
        assertNotNull(error.stateButton.drawable)
        assertEquals(View.VISIBLE, error.stateButton.visibility)
        assertEquals(View.GONE, error.actionButton.visibility)
        // Focusing swaps them: the state icon hides and the calendar action shows with its spoken
        // name. Its click runs mainButtonAction.
        error.focus()
        assertEquals(View.GONE, error.stateButton.visibility)
        assertEquals(View.VISIBLE, error.actionButton.visibility)
        assertEquals(activity.getString(R.string.input_button_calendar), spoken(error.actionButton))
        var actions = 0
        error.mainButtonAction = { actions++ }
        error.actionButton.performClick()
        assertEquals(1, actions)
        // Back to NONE, the state icon is removed and the top label returns to text_secondary.
        error.state = InputState.NONE
        assertNull(error.stateButton.drawable)
        assertEquals(ContextCompat.getColor(activity, R.color.text_secondary), error.topLabelTextView.currentTextColor)
    }

    @Test
    fun phoneDateAndMoneyMasksFormatTypedDigits() {
        val activity = ControlHost.activity()
        val reported = mutableListOf<String>()
        // Collects each value a mask reports; the last element is the newest report.
        MaskTextWatcher.listener = { reported.add(it) }

        // +7 phone: typed digits follow the prefix, letters are dropped, the prefix can't be deleted
        val phone = activity.show(Input(activity, attrs(R.attr.inputTextType to "phone_number")))
        // Focusing puts the cursor just after the two-character prefix, at index 2.
        phone.focus()
        assertEquals(2, phone.editText.selectionStart)
        // In "916a1234567" the letter is dropped, giving "+79161234567". The report holds the
        // digits without the prefix.
        phone.type("916a1234567")
        assertEquals("+79161234567", phone.text)
        assertEquals("9161234567", reported.last())
        // Deleting the first two characters leaves the text unchanged, because the prefix comes
        // back.
        phone.editText.text!!.delete(0, 2)
        assertEquals("+79161234567", phone.text)
        // the clear button leaves the prefix, with the cursor after it
        phone.editButton.performClick()
        // Clearing leaves "+7" with the cursor at 2, ready for digits.
        assertEquals("+7", phone.text)
        assertEquals(2, phone.editText.selectionStart)

        // date: DD.MM.YYYY filled as typed, the day kept within the month
        val date = activity.show(Input(activity, attrs(R.attr.inputTextType to "date")))
        date.focus()
        // "3102" fills day 31 and month 02 and keeps the year placeholder. The report carries only
        // the typed digits, "3102".
        date.type("3102")
        assertEquals("31.02.ГГГГ", date.text)
        assertEquals("3102", reported.last())
        // With year 2023 complete, the day is pulled back to 28, the last day of February in that
        // year.
        date.type("2023")
        assertEquals("28.02.2023", date.text)
        // Text set in code also passes through the mask: month 13 becomes 12 and year 2500 becomes
        // 2100, so "15132500" shows "15.12.2100".
        date.editText.setText("15132500")
        assertEquals("15.12.2100", date.text)

        // money: the whole part grouped as the locale does, two digits after the point at most,
        // the plain amount reported; the currency symbol goes into the hint; a new locale replaces the old
        val money = activity.show(Input(activity, attrs(R.attr.inputTextType to "money", R.attr.inputHint to "Сумма")))
        // Germany is set, then the US. Only the last locale's symbol prefixes the hint, "$ Сумма".
        money.currencyLocale = Locale.GERMANY
        money.currencyLocale = Locale.US
        assertEquals("$ Сумма", money.editText.hint.toString())
        // For "1234567.891" the whole part is grouped with US commas and the third fractional
        // digit is dropped. The listener gets the amount without separators, "1234567.89".
        money.type("1234567.891")
        assertEquals("1,234,567.89", money.text)
        assertEquals("1234567.89", reported.last())
    }

    @Test
    fun enabledButtonsAreNamedAndMasksReportWhatTheyShow() {
        val activity = ControlHost.activity()
        val reported = mutableListOf<String>()
        MaskTextWatcher.listener = { reported.add(it) }
        // attrs() with no pairs gives a plain text field, whose edit button is spoken as the
        // clear-text action.
        val text = activity.show(Input(activity, attrs()))
        assertEquals(activity.getString(R.string.input_button_clear_text), spoken(text.editButton))
        val password = activity.show(Input(activity, attrs(R.attr.inputTextType to "password")))
        assertEquals(activity.getString(R.string.input_button_show_password), spoken(password.editButton))

        // the date listener gets the corrected date, the phone drops a leading 8 or 7 before the prefix
        val date = activity.show(Input(activity, attrs(R.attr.inputTextType to "date")))
        date.focus()
        // In "31132023" month 13 becomes 12. Day 31 is valid in December, and the report carries
        // the corrected digits "31122023" rather than the typed ones.
        date.type("31132023")
        assertEquals("31.12.2023", date.text)
        assertEquals("31122023", reported.last())
        val phone = activity.show(Input(activity, attrs(R.attr.inputTextType to "phone_number")))
        // Text set in code with spaces and a dash: the leading 8 is dropped and the remaining ten
        // digits follow +7, so the report is "9265551234".
        phone.text = "8 926 555-12-34"
        assertEquals("+79265551234", phone.text)
        assertEquals("9265551234", reported.last())
    }

    @Test
    fun savedStateRestoresTextTypeLabelsAndState() {
        val activity = ControlHost.activity()
        // Every restorable property gets a non-default value, so each assertion below can pass
        // only if the value came from saved state.
        val input = activity.show(Input(activity, attrs(
            R.attr.inputTextType to "phone_number",
            R.attr.inputTopLabel to "Номер",
            R.attr.inputBottomLabel to "Мобильный",
            R.attr.inputHint to "+7",
            R.attr.inputOptionalLabel to "необязательно",
            R.attr.inputSize to "medium",
            R.attr.inputBackgroundType to "secondary",
            R.attr.inputActionType to "contacts",
            R.attr.inputState to "success",
        )))
        input.text = "+79161234567"
        // The cursor state is set directly to 5, to check that it comes back as given.
        input.restoredCursorState = 5

        // saved as the activity saves its views, through a parcel, into a plain new Input
        input.id = View.generateViewId()
        val states = SparseArray<Parcelable>()
        input.saveHierarchyState(states)
        // The saved state is written to a Parcel and read back with InputSavedState.CREATOR, so it
        // must survive parceling. setDataPosition(0) rewinds the parcel before reading.
        val parcel = Parcel.obtain()
        states[input.id].writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        states.put(input.id, InputSavedState.CREATOR.createFromParcel(parcel))
        parcel.recycle()
        // The target has no attributes and shares the id, so restoreHierarchyState hands it the
        // parceled state.
        val restored = activity.show(Input(activity, attrs()))
        restored.id = input.id
        restored.restoreHierarchyState(states)

        assertEquals(InputTextType.PHONE_NUMBER, restored.textType)
        assertEquals("+79161234567", restored.text)
        assertEquals("Номер", restored.topLabel)
        assertEquals("Мобильный", restored.bottomLabel)
        assertEquals("+7", restored.hint)
        assertEquals("необязательно", restored.optionalLabel)
        assertEquals(InputSize.MEDIUM, restored.size)
        // Restoring MEDIUM also applies the medium dimension as the EditText height, not just the
        // enum value.
        assertEquals(activity.resources.getDimensionPixelOffset(R.dimen.mts_input_height_medium), restored.editText.layoutParams.height)
        assertEquals(InputBackgroundType.SECONDARY, restored.backgroundType)
        assertEquals(InputActionType.CONTACTS, restored.actionType)
        assertEquals(InputState.SUCCESS, restored.state)
        assertEquals(5, restored.restoredCursorState)
        // the restored phone field still keeps its prefix
        restored.editText.text!!.delete(0, 1)
        assertEquals("+79161234567", restored.text)
    }
}
