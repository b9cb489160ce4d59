/*
 * Lets a coroutine run Input.performTouchSequence on the bound input.
 */
package ru.telvolin.design

import input.InputBinding

/** @see Input.performTouchSequence*/

class InputSuspendAction(val holder: InputBinding) {
    suspend fun perform() {
        Input.performTouchSequence(holder.input)
    }
}
