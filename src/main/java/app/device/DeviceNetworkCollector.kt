/*
 * Gathers network and location context for a session into an AppMeta2. The fingerprint fetch and
 * the geo-address lookup start together as async children of the caller's scope. The address is
 * awaited first, for the log line and for country and city, and the fingerprint is awaited while
 * the record is filled. Connection type, the IPv6 address and operator codes are then read
 * synchronously, and each falls back to empty text or zero when it is unavailable.
 */
package app.device

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import app.analytics.AppMeta2
import app.design.viewfinder.ViewFinder
import java.net.Inet6Address
import java.net.NetworkInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import net.caltalin.OperatorData
import ru.telvolin.analytics.sdk.config.LibBuildConfig
import ru.telvolin.analytics.sdk.logger.Logger

internal class DeviceNetworkCollector(
    private val dataSources: AutoDataRepositoryImpl
) {

    @SuppressLint("MissingPermission", "HardwareIds")
    suspend operator fun invoke(scope: CoroutineScope): AppMeta2 {
        // Starts before the address lookup so the two run concurrently. It is awaited only when
        // fingerprintApp is set.
        val fingerprintProvider = scope.async {
            FingerprintFetcher(dataSources).fetch()
        }
        val cache = dataSources.location
        val addressProvider = scope.async {
            GeoAddressLookup(dataSources, cache).lookup()
        }
        val geoAddress = addressProvider.await()
        Logger.d(
            "LOCATION",
            "Cached lat:${cache.latitude}, lon:${cache.longitude}, address:$geoAddress"
        )

        val result = AppMeta2().apply {
            interactionType = "custom"
            countryIso = geoAddress?.countryIso.orEmpty()
            appCity = geoAddress?.city.orEmpty()
            fingerprintApp = fingerprintProvider.await().orEmpty()
            val connectivityManager = dataSources.connectivityManager
            val telephonyManager = dataSources.telephonyManager
            connectionType = getConnectionType(
                connectivityManager,
                telephonyManager,
                dataSources.libBuildConfig
            )
            deviceIpv6 = getIPv6().orEmpty()
            val operatorInfo = getOperatorData(telephonyManager)
            // If operator data can't be read, mcc, mnc and operatorName keep AppMeta2's own
            // values. Otherwise codes that aren't numbers become 0 and leading zeros are lost, for
            // example mnc "05" becomes 5.
            operatorInfo?.let { info ->
                mcc = info.mcc.toIntOrNull() ?: 0
                mnc = info.mnc.toIntOrNull() ?: 0
                operatorName = info.name
            }
        }

        return result
    }

    private fun getConnectionType(
        connectivityManager: ConnectivityManager?,
        telephonyManager: TelephonyManager?,
        libBuildConfig: LibBuildConfig
    ): String {
        // Without the network-state permission or a connectivity manager, the type is reported as
        // empty text rather than guessed.
        if (!ViewFinder.hasNetworkStatePermission(dataSources.context) || connectivityManager == null) {
            return ""
        }
        if (libBuildConfig.isSdk23) {
            val capabilities = runCatching {
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            }.getOrNull()
            return when {
                capabilities == null -> ""
                // The checks run in this order, so a network with both Wi-Fi and cellular
                // transports is reported as WIFI.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                // Reading the radio type can throw, for example without phone-state permission.
                // Any failure falls back to the generic CELL label.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> runCatching {
                    val networkType = if (libBuildConfig.isSdk24) {
                        telephonyManager?.dataNetworkType
                    } else {
                        telephonyManager?.networkType
                    }
                    mobileGeneration(networkType)
                }.getOrDefault("CELL")
                else -> "CELL"
            }
        }
        // Older API path: it classifies by the legacy network type and subtype, and no active
        // network falls through to CELL.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return when (activeNetworkInfo?.type) {
            ConnectivityManager.TYPE_WIFI -> "WIFI"
            ConnectivityManager.TYPE_ETHERNET -> "ETHERNET"
            ConnectivityManager.TYPE_MOBILE -> try {
                mobileGeneration(activeNetworkInfo?.subtype)
            } catch (e: SecurityException) {
                "CELL"
            }
            else -> "CELL"
        }
    }

    // Maps TelephonyManager network type codes to a generation label
    private fun mobileGeneration(networkType: Int?): String = when (networkType) {
        // Unlisted codes, zero and null all map to CELL; for example 13 gives 4G and 0 gives CELL.
        1, 2, 4, 7, 11, 16 -> "2G"
        3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> "3G"
        13, 18, 19 -> "4G"
        20 -> "5G"
        else -> "CELL"
    }

    // First non-loopback IPv6 address without its zone suffix
    private fun getIPv6(): String? {
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaces.hasMoreElements()) {
                val inetAddresses = networkInterfaces.nextElement().inetAddresses
                while (inetAddresses.hasMoreElements()) {
                    val address = inetAddresses.nextElement()
                    if (!address.isLoopbackAddress && address is Inet6Address) {
                        // Only the first matching address is used, and link-local addresses count
                        // because only loopback is excluded; for example fe80::1%wlan0 becomes
                        // fe80::1.
                        val hostAddress = address.hostAddress ?: return null
                        val zoneIndex = hostAddress.indexOf("%")
                        return if (zoneIndex >= 0) hostAddress.substring(0, zoneIndex) else hostAddress
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("IP Address", e.toString())
        }
        // Reached when no interface has a non-loopback IPv6 address or the enumeration threw. Only
        // a null host address returns null.
        return ""
    }

    private fun getOperatorData(telephonyManager: TelephonyManager?): OperatorData? {
        if (telephonyManager == null) {
            return null
        }
        return runCatching {
            val networkOperator = telephonyManager.networkOperator
            var mcc = ""
            val mnc: String
            if (!networkOperator.isNullOrEmpty()) {
                // Splits the operator string into the first three digits as MCC and the rest as
                // MNC, for example "12345" gives mcc "123" and mnc "45". A non-empty string
                // shorter than three characters throws here, and runCatching turns that into a
                // null result.
                mcc = networkOperator.substring(0, 3)
                mnc = networkOperator.substring(3)
            } else {
                mnc = ""
            }
            OperatorData(telephonyManager.networkOperatorName, mcc, mnc)
        }.getOrNull()
    }
}
