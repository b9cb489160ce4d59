package com.telvolin.who_calls.spam.presentation.state

enum class ButtonType {
    /**
     * Two button styles, large primary and default.
     */
    DS_BUTTON_LARGE_PRIMARY, DS_BUTTON
}
