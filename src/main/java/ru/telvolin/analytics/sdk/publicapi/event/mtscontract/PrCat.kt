package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Параметр prCat отвечает за сопоставление товаров:
 */
sealed class PrCat(val value: String?) {
    /**
     * Если продаём карты, то должны дополнить диманшинку параметром prCat -"karta".
     */
    class Karta : PrCat("karta")

    /**
     * Если телефоны, то “telefon”.
     */
    class Telefon : PrCat("telefon")

    /**
     * Поле принимает тот аргумент, который указан в конструкторе класса.
     * Используется для обозначения кастомного значения диманшны.
     */
    class Custom(value: String) : PrCat(value)

    /**
     * Поле принимает значение null.
     * **/
    class Nullable : PrCat(null)

    /**
     * Must match MtsDimensions.PR_CAT. empty sends "" while Nullable sends null. empty is a single
     * shared instance created with the companion.
     */
    companion object {
        const val key = "prCat"

        /**
         * Значение этой диманшны лучше не использовать.
         * Это константа с пустым значением.
         */
        val empty = Custom("")
    }
}
