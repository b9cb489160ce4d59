package ru.telvolin.design

import holders.InputHolder

/** @see Input.performTouchSequence*/

class InputSuspendAction(val holder: InputHolder) {
    /**
     * holder.input is read each time this runs, not when the action is created.
     */
    suspend fun perform() {
        holder.input.performTouchSequence()
    }
}
