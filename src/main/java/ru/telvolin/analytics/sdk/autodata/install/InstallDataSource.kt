/*
 * Supplies the Installation record from a suspending call, which may return null.
 */
package ru.telvolin.analytics.sdk.autodata.install

import app.installation.Installation

interface InstallDataSource {
    suspend fun getInstallation(): Installation?
}
