/*
 * Pairs each input action with its icon and description string. NONE holds -1 for both instead of
 * resource ids.
 */
package ru.telvolin.design

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telvolin.who_calls.R

enum class InputActionType(@DrawableRes val drawableId: Int, @StringRes val description: Int) {
    CALENDAR(R.drawable.ic_mts_input_calendar, R.string.input_button_calendar),
    CONTACTS(R.drawable.ic_mts_input_contacts, R.string.input_button_contacts),
    NONE(-1, -1);

    companion object
}
