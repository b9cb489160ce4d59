package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Тип учетной записи (родительский аккаунт или дочерний)
 */
sealed class MAccountType(val value: String?) {
    /**
     * Поле имеет значение "master"
     */
    class Parent : MAccountType("master")

    /**
     * Поле имеет значение "slave"
     */
    class Child : MAccountType("slave")

    /**
     * Поле принимает значение null.
     * **/
    class Nullable : MAccountType(null)

    /**
     * Must stay equal to MtsDimensions.M_ACCOUNT_TYPE ("maccountType"), because both name the same
     * dimension key.
     */
    companion object {
        const val key = "maccountType"
    }
}
