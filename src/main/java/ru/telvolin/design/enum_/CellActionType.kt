/*
 * Names the kinds of action a cell can carry, as plain constants with no attached data.
 */
package ru.telvolin.design.enum_

enum class CellActionType {
    NO,
    TITLES,
    NEXT,
    COUNTER,
    SWITCHER,
    BADGE,
    ACTIONS_LIST;

    companion object {}
}
