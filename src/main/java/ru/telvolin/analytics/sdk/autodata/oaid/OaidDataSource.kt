/*
 * Supplies an OAID string from a suspending call, which may return null.
 */
package ru.telvolin.analytics.sdk.autodata.oaid

interface OaidDataSource {
    suspend fun getOaid(): String?
}
