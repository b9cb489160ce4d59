/*
 * Recomputes three button visibilities in a fixed order. The state button comes first because the
 * action button reads its visibility. The edit button comes last, and its password-with-state
 * override must follow the general rule so that the override wins.
 */
package ru.telvolin.design

import android.view.View
import app.design.input.InputBinding

/**
 * Runs 50 ms after the field's focus changes (posted by InputFocusListener): the state icon shows
 * only while the field is unfocused and a state is set, the action button only when the state icon
 * is hidden and it has an icon; then the edit button follows focus, text, type and enabled state.
 */
class InputFocusRunnable(
    private val binding: InputBinding,
    private val view: View,
    private val input: Input,
) : Runnable {
    override fun run() {
        val stateButton = binding.stateButton
        stateButton.visibility = if (!view.isFocused && input.state != InputState.NONE) View.VISIBLE else View.GONE
        val actionButton = binding.actionButton
        actionButton.visibility =
            if (stateButton.visibility != View.VISIBLE && actionButton.drawable != null) View.VISIBLE else View.GONE
        // A phone field holding only its prefix keeps the edit button as hideEditButtonIfShort left it
        if (Input.hideEditButtonIfShort(input)) {
            input.removeCallbacks(this)
            return
        }
        val editButton = binding.editButton
        // Since && binds tighter than ||, the button shows for a focused field with no action type
        // and some text, for any password with text, or for any disabled field.
        val shown = view.isFocused && input.actionType == InputActionType.NONE && input.text.isNotEmpty() ||
            input.textType == InputTextType.PASSWORD && input.text.isNotEmpty() ||
            !input.isEnabled
        editButton.visibility = if (shown) View.VISIBLE else View.GONE
        // A password field with a state always hides the edit button
        if (input.state != InputState.NONE && input.textType == InputTextType.PASSWORD) {
            editButton.visibility = View.GONE
        }
    }
}
