/*
 * Lets a caller send a chosen account type string, or null when none applies. The string is read
 * through value when the event's dimensions are built.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Тип аккаунта, под которым произведена авторизация в приложении.
 */
sealed class AccountType(val value: String?) {

    /**
     * Поле принимает значение, указанное в [Custom.value].
     */
    class Custom(value: String) : AccountType(value)

    /**
     * Поле принимает значение null.
     * **/
    class Nullable : AccountType(null)

    /**
     * Must match MtsDimensions.ACCOUNT_TYPE.
     */
    companion object {
        const val key = "accountType"
    }
}
