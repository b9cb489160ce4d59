/*
 * The three callbacks share state. beforeTextChanged keeps the old text and onTextChanged keeps
 * the change start, and afterTextChanged uses both to rebuild the field. selfChange marks the
 * watcher's own setText, so the nested callbacks skip it.
 */
package ru.telvolin.design

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps [prefix] (the "+7" of a phone field) at the start of [editText]. An edit that damages the
 * prefix is undone; text set without the prefix gets it in front of its digits. The part after the
 * prefix goes to [MaskTextWatcher.listener].
 */
class PrefixTextWatcher(
    private val editText: EditText,
    private val prefix: String,
) : TextWatcher {
    private var previous = ""
    private var changeStart = 0
    private var selfChange = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (!selfChange) previous = s.toString()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (!selfChange) changeStart = start
    }

    override fun afterTextChanged(s: Editable) {
        if (selfChange) return
        val text = s.toString()
        if (!text.startsWith(prefix)) {
            // Example with prefix "+7": deleting the 7 from "+7999" leaves "+999". The change
            // starts at 1, inside the prefix, and only one character went, so the body "999" is
            // restored.
            val body = when {
                // Characters of the prefix were deleted: the rest of the old text stays
                previous.startsWith(prefix) && text.length < previous.length && changeStart < prefix.length &&
                    text.length >= previous.length - prefix.length -> previous.substring(prefix.length)
                text.contains(prefix) -> text.replaceFirst(prefix, "")
                else -> text.filter { it.isDigit() }.let { if (it.length > 10 && it[0] in PasswordToggle.digitChars) it.drop(1) else it }
            }
            // The finally block clears selfChange even if setText throws, so the watcher never
            // stays muted.
            selfChange = true
            try {
                editText.setText(prefix + body)
                editText.setSelection(editText.length())
            } finally {
                selfChange = false
            }
        } else if (editText.selectionStart in 0 until prefix.length) {
            // The text already has the prefix but the cursor sits inside it, so the selection
            // start moves just past the prefix and the end is kept no lower than that.
            editText.setSelection(prefix.length, maxOf(prefix.length, editText.selectionEnd))
        }
        MaskTextWatcher.listener?.invoke(editText.text.toString().removePrefix(prefix))
    }
}
