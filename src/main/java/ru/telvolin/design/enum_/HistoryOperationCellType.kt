/*
 * Names three kinds of history operation cell as plain constants.
 */
package ru.telvolin.design.enum_

enum class HistoryOperationCellType {
    CHARGE, ASSESSMENT, HOLD;

    companion object {}
}
