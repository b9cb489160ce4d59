/*
 * Offers two stepper cell sizes as plain constants with no attached dimensions.
 */
package ru.telvolin.design.enum_

enum class StepperCellSize {
    NORMAL, LARGE;

    companion object {}
}
