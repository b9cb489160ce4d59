/*
 * Pairs the analytics key userAuth with a value: NotAuth always sends "not_auth" and Custom sends
 * the caller's string, so every case shown is non-null.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Метод авторизации в приложении.
 */
sealed class AuthType(val value: String?) {

    /**
     * Пользователь не авторизован, поле имеет значение "not_auth".
     */
    class NotAuth : AuthType("not_auth")

    /**
     * Поле принимает значение, указанное в [Custom.value].
     */
    class Custom(value: String) : AuthType(value)

    /**
     * Must match MtsDimensions.USER_AUTH.
     */
    companion object {
        const val key = "userAuth"
    }
}
