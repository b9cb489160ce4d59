/*
 * Supplies a GAID string from a suspending call, which may return null.
 */
package ru.telvolin.analytics.sdk.autodata.gaid

interface GaidDataSource {
    suspend fun getGaid(): String?
}
