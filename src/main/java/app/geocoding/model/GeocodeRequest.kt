package app.geocoding.model

import android.location.Location

/**
 * A location to geocode: when it was set, and its coordinates (absent when unknown).
 */
data class GeocodeRequest(
    @JvmField val time: Long,
    @JvmField val location: Location?,
    @JvmField val latitude: Double?,
    @JvmField val longitude: Double?,
)
