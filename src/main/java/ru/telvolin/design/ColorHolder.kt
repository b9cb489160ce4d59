/*
 * Reformats a money field in place. afterTextChanged strips everything but digits and points,
 * rebuilds the text from its whole and fraction parts, writes it back only when it differs, and
 * always reports the plain amount. The formatted result is stored in the shared ref before
 * setText, so the nested call that setText triggers sees an equal string and returns at once.
 */
package ru.telvolin.design

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.math.BigInteger
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Money watcher: groups the whole part of the amount in [text] the way [locale] does ("1 234.5"),
 * keeps at most two digits after the point, and reports the plain amount ("1234.5") to
 * [MaskTextWatcher.listener]. [oldFormattedValue] holds the last formatted text.
 */
class ColorHolder(
    private val text: EditText,
    private val oldFormattedValue: Ref.ObjectRef<String>,
    private val locale: Locale,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        val raw = s.toString()
        if (raw == oldFormattedValue.element) return
        val plain = raw.filter { it in '0'..'9' || it == '.' }
        val whole = plain.substringBefore('.')
        // Only the first point counts: later points are dropped and at most two digits stay, so
        // "12.3.456" keeps the whole part "12" and the fraction ".34".
        val fraction = if (plain.contains('.')) "." + plain.substringAfter('.').filter { it != '.' }.take(2) else ""
        // BigInteger drops leading zeros, so "007" shows as "7", and an empty whole part (typing
        // ".5") stays empty rather than becoming 0.
        val grouped = if (whole.isEmpty()) "" else groupFormat().format(BigInteger(whole))
        val formatted = grouped + fraction
        oldFormattedValue.element = formatted
        if (formatted != raw) {
            text.setText(formatted)
            text.setSelection(formatted.length)
        }
        MaskTextWatcher.listener?.invoke(formatted.filter { it in '0'..'9' || it == '.' })
    }

    private fun groupFormat(): NumberFormat {
        val format = NumberFormat.getIntegerInstance(locale)
        val symbols = DecimalFormatSymbols.getInstance(locale)
        // The point is the decimal separator here, so a locale that groups with a point gets a space
        if (symbols.groupingSeparator == '.' && format is java.text.DecimalFormat) {
            format.decimalFormatSymbols = symbols.apply { groupingSeparator = ' ' }
        }
        return format
    }
}
