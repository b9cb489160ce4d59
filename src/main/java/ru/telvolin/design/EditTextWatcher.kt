/*
 * Re-evaluates the edit button after every text change, then schedules Input.hideEditButtonIfShort
 * on the main looper, so that delayed check has the last word on visibility.
 */
package ru.telvolin.design

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import app.design.input.InputBinding

/**
 * Input's own text watcher (the Input kind of app.callerid.tasks.EditTextWatcher): after each
 * change the edit button shows unless the input is enabled and the text is empty, unfocused or has
 * an action type (a password with text always keeps it). 50 ms later a phone field holding only
 * its prefix hides the button again.
 */
class EditTextWatcher(private val binding: InputBinding, private val input: Input) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        // A disabled input never hides the button, because hidden requires isEnabled. An enabled,
        // focused TEXT field with no action type hides it only while empty.
        val hidden = (input.text.isEmpty() || !binding.editText.isFocused || input.actionType != InputActionType.NONE) &&
            (input.textType != InputTextType.PASSWORD || input.text.isEmpty()) &&
            input.isEnabled
        binding.editButton.isVisible = !hidden
        Handler(Looper.getMainLooper()).postDelayed({ Input.hideEditButtonIfShort(input) }, 50)
    }
}
