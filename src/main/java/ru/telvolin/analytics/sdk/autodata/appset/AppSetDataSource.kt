/*
 * Supplies the app set ID as a non-null string from a suspending call.
 */
package ru.telvolin.analytics.sdk.autodata.appset

interface AppSetDataSource {
    suspend fun getAppSetId(): String
}
