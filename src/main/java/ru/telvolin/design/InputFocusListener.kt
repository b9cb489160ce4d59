/*
 * Reacts to focus changes on an Input's field. Gaining focus restores the saved cursor, widens the
 * right padding and shows the keyboard; losing focus saves the cursor and resets it to the text
 * type's default. It then calls the input's optional extra action and, 50 ms later, runs
 * InputFocusRunnable on the main thread.
 */
package ru.telvolin.design

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.design.input.InputBinding
import com.telvolin.who_calls.R

class InputFocusListener(val input: Input, val binding: InputBinding) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        var paddingRight = input.getResources().getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_focused)
        val unfocusedPadding = input.getUnfocusedPaddingHorizontal()
        if (!v.isFocused()) {
            paddingRight = unfocusedPadding
        }

        val editText = binding.editText
        if (v.isFocused()) {
            val restoredCursorState = input.restoredCursorState
            // A saved position of 0 falls back to the default, and a saved 8 with only 5
            // characters is clamped to 5 so setSelection stays in range.
            if (restoredCursorState > 0) {
                editText.setSelection(restoredCursorState.coerceAtMost(editText.length()))
            } else {
                editText.setSelection(input.textType.defaultCursorPosition)
            }

            (input.getContext().getSystemService("input_method") as InputMethodManager).showSoftInput(editText, 1)
        } else {
            input.restoredCursorState = editText.getSelectionEnd()
            editText.setSelection(input.textType.defaultCursorPosition)
        }

        editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(), paddingRight, editText.getPaddingBottom())
        input.additionalFocusChangeAction?.invoke(hasFocus)
        Handler(Looper.getMainLooper()).postDelayed(InputFocusRunnable(binding, v, input), 50L)
    }
}
