/*
 * Implements the SDK's auto-data repository. It keeps the latest location as a GeocodeRequest,
 * which either setLocation overload replaces under a lock, and it sends installation queries to
 * the preference and install sources. Device identifiers are read on the IO dispatcher through
 * DeviceIdsDeferred, whose collector reads this instance's context. addAllData passes one event
 * envelope to a session collector and then to a firmware collector, both on the IO dispatcher, and
 * returns that same envelope.
 */
package app.device

import app.analytics.EventEnvelope
import android.app.Application
import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import app.geocoding.model.GeocodeRequest
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.withContext
import ru.telvolin.analytics.sdk.autodata.AutoDataRepository
import ru.telvolin.analytics.sdk.autodata.appset.AppSetDataSource
import ru.telvolin.analytics.sdk.autodata.gaid.GaidDataSource
import ru.telvolin.analytics.sdk.autodata.install.InstallDataSource
import ru.telvolin.analytics.sdk.autodata.location.GeoAddressDataSource
import ru.telvolin.analytics.sdk.autodata.oaid.OaidDataSource
import ru.telvolin.analytics.sdk.config.LibBuildConfig
import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider
import ru.telvolin.analytics.sdk.core.datetime.TimeSource
import ru.telvolin.analytics.sdk.di.CurrentTime
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.preferences.repository.PreferenceRepository

/**
 * Services and data sources are public vals, so the package's helper classes, such as
 * DeviceIdsCollector and GeoAddressLookup, can read them through this instance.
 */
internal class AutoDataRepositoryImpl @Inject constructor(
    val context: Context,
    val dispatchers: DispatcherProvider,
    @CurrentTime val timeSource: TimeSource,
    val connectivityManager: ConnectivityManager?,
    val telephonyManager: TelephonyManager?,
    val windowManager: WindowManager?,
    val libBuildConfig: LibBuildConfig,
    val preferenceRepository: PreferenceRepository,
    val geoAddressDataSource: GeoAddressDataSource,
    val oaidDataSource: OaidDataSource,
    val gaidDataSource: GaidDataSource,
    val appSetDataSource: AppSetDataSource,
    val installDataSource: InstallDataSource
) : AutoDataRepository {

    /**
     * Monitor taken by updateLocation, so concurrent setLocation calls replace location one at a
     * time; reads of location don't take it.
     */
    private val lock = Any()
    /**
     * Holds the construction time and no Location or coordinates until the first setLocation call.
     */
    var location = GeocodeRequest(timeSource.now(), null, null, null)

    override fun setLocation(location: Location?) {
        // A null location still records the current time, with null latitude and longitude.
        val geocodeRequest = GeocodeRequest(
            timeSource.now(),
            location,
            location?.latitude,
            location?.longitude
        )
        updateLocation(geocodeRequest)
    }

    override fun setLocation(latitude: Double?, longitude: Double?) {
        var validLatitude = latitude
        var validLongitude = longitude

        // Coordinates outside the valid range (or NaN) are discarded
        if (latitude == null || !(abs(latitude) <= 90.0)) {
            validLatitude = null
        }
        if (longitude == null || !(abs(longitude) <= 180.0)) {
            validLongitude = null
        }

        val geocodeRequest = GeocodeRequest(
            timeSource.now(),
            null,
            validLatitude,
            validLongitude
        )
        updateLocation(geocodeRequest)
    }

    /**
     * Returns the stored installId, or null when no preference has been saved.
     */
    suspend fun loadStoredLocation() = preferenceRepository.getPreference()?.installId

    override suspend fun checkIsInstallationNew(): Boolean = preferenceRepository.checkIsInstallationNew()

    override suspend fun getFingerPrintTest(): String {
        // The summary is built in an async child of this IO context and awaited, so the identifier
        // reads run on the IO dispatcher.
        val resultDeferred = withContext(dispatchers.io()) {
            DeviceIdsDeferred(this@withContext, this@AutoDataRepositoryImpl).collect()
        }
        return resultDeferred
    }

    override suspend fun getInstallation() = installDataSource.getInstallation()

    override suspend fun getUserAgent(): String {
        return try {
            val sdk28 = libBuildConfig.isSdk28
            try {
                // In a secondary process, whose name differs from the package name, the WebView
                // data directory gets that process name as its suffix, as Android requires before
                // another process uses WebView; calling it after WebView has started throws, and
                // the catch turns that into an empty string.
                if (sdk28 && context.packageName != Application.getProcessName()
                ) {
                    WebView.setDataDirectorySuffix(Application.getProcessName())
                }
                WebSettings.getDefaultUserAgent(context)
            } catch (e: Exception) {
                ""
            }
        } catch (e: Exception) {
            // Any failure while reading the user agent yields an empty string instead of an exception.
            ""
        }

    }

    private fun updateLocation(location: GeocodeRequest) {
        synchronized(lock) {
            this.location = location
            Logger.v("LOCATION", "Location update lat:${location.latitude}, lon:${location.longitude}")
        }
    }


    override suspend fun addAllData(event2: EventEnvelope): EventEnvelope {
        // The blocks run one after the other, so the session collector finishes before the
        // firmware collector starts.
        withContext(dispatchers.io()) {
            SessionCollector(
                this@AutoDataRepositoryImpl,
                event2
            ).invoke(this)
        }
        withContext(dispatchers.io()) {
            DeviceFirmwareCollector(
                null, this@AutoDataRepositoryImpl,
                event2
            ).invokeSuspend(Unit)
        }
        return event2
    }
}
