/*
 * Builds the static app and device record for a session: it reads the host package's info and
 * fills an AppStatic2 with advertising IDs, build details from libBuildConfig and stored
 * identifiers. The fingerprintTests value is copied from the envelope's current meta, so it must
 * be read before that meta is replaced.
 */
package app.device

import android.content.pm.PackageManager
import app.analytics.AppStatic2
import app.analytics.EventEnvelope
import kotlinx.coroutines.CoroutineScope

internal class AppInfoCollector(
    private val dataSources: AutoDataRepositoryImpl,
    private val sessionHolder: EventEnvelope
) {

    suspend operator fun invoke(scope: CoroutineScope): AppStatic2 {
        val pm = dataSources.context.packageManager
        // If the lookup fails, the result is null, so each field that comes from the package is
        // set to an empty string instead of throwing.
        val packageInfo = runCatching {
            pm.getPackageInfo(dataSources.context.packageName, PackageManager.GET_META_DATA)
        }.getOrNull()
        // Holds the long version code as text, for example 42 becomes "42". It feeds
        // appBuildNumber, not appVersionName.
        val versionName = packageInfo?.longVersionCode?.toString()

        val result = AppStatic2(null, 65535).apply {
            gaid = dataSources.gaidDataSource.getGaid().orEmpty()
            oaid = dataSources.oaidDataSource.getOaid().orEmpty()
            deviceManufacturer = dataSources.libBuildConfig.manufacturer
            deviceModel = dataSources.libBuildConfig.model
            osName = dataSources.libBuildConfig.osName
            appBuildNumber = versionName.orEmpty()
            osVersion = dataSources.libBuildConfig.osVersion
            applicationId = dataSources.context.packageName
            appPackageName = packageInfo?.packageName.orEmpty()
            appVersionName = packageInfo?.versionName.orEmpty()
            clientVersion = dataSources.libBuildConfig.clientVersion
            appInstallationId = dataSources.loadStoredLocation().orEmpty()
            fingerprintTests = sessionHolder.meta.appStatic.fingerprintTests
        }

        return result
    }
}
