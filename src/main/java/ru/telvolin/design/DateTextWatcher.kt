/*
 * The work happens in onTextChanged. It pulls up to eight digits out of the new text, pads the
 * rest with template characters, inserts the two dots and writes the result back with the cursor
 * after the last typed digit. Clamping runs only once all eight digits are in. The value is stored
 * in oldValue before setText, so the re-entrant call returns on the equality check.
 */
package ru.telvolin.design

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Date mask DD.MM.YYYY: the digits typed fill the template, the month is kept within 1..12, the
 * year within 1900..2100 and the day within the month's length ([calendar] works that out).
 * [oldValue] holds the last formatted text. The digits it shows go to [MaskTextWatcher.listener].
 */
class DateTextWatcher(
    private val oldValue: Ref.ObjectRef<String>,
    private val calendar: Calendar,
    private val editText: EditText,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val current = oldValue.element ?: ""
        if (s.toString() == current) return
        val clean = s.filter { it.isDigit() }.toString().take(TEMPLATE.length)
        val cleanCurrent = current.filter { it.isDigit() }
        if (clean.isEmpty()) {
            // Nothing typed: the field is left empty instead of showing the bare template
            oldValue.element = ""
            if (s.isNotEmpty()) editText.setText("")
            MaskTextWatcher.listener?.invoke(clean)
            return
        }
        // The cursor goes after the typed digits, skipping the dots
        var selection = clean.length + (if (clean.length > 2) 1 else 0) + (if (clean.length > 4) 1 else 0)
        // When the digit string is unchanged (the edit only touched a dot or a template
        // character), the cursor steps back one place.
        if (clean == cleanCurrent && selection > 0) selection--

        var filled = if (clean.length < TEMPLATE.length) {
            clean + TEMPLATE.substring(clean.length)
        } else {
            var day = clean.substring(0, 2).toInt()
            var month = clean.substring(2, 4).toInt()
            var year = clean.substring(4, 8).toInt()
            month = month.coerceIn(1, 12)
            year = year.coerceIn(1900, 2100)
            // The day is set to 1 first, so that a leftover day such as 31 cannot roll a short
            // month into the next one before getActualMaximum reads it.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.MONTH, month - 1)
            calendar.set(Calendar.YEAR, year)
            // Example: "31022023" gives month 2 and year 2023. February then has 28 days, so the
            // day becomes 28 and the text becomes "28.02.2023".
            day = day.coerceIn(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            String.format("%02d%02d%04d", day, month, year)
        }
        filled = filled.substring(0, 2) + "." + filled.substring(2, 4) + "." + filled.substring(4, 8)
        oldValue.element = filled
        editText.setText(filled)
        editText.setSelection(selection.coerceIn(0, filled.length))
        MaskTextWatcher.listener?.invoke(filled.filter { it.isDigit() })
    }

    override fun afterTextChanged(s: Editable) = Unit

    private companion object {
        const val TEMPLATE = "ДДММГГГГ"
    }
}
