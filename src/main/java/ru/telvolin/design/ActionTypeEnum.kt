package ru.telvolin.design

/**
 * Enums identifying action state
 *
 */
enum class ActionTypeEnum{
    EMPTY,
    TEXT,
    ICON_GHOST,
    ICON_SECONDARY,
    ;

    /**
     * Empty companion exists so extensions can be declared on ActionTypeEnum.Companion.
     */
    companion object
}
