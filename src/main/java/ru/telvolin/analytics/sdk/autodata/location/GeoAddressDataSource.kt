/*
 * Turns a GeocodeRequest into AddressData with a suspending call; the result may be null.
 */
package ru.telvolin.analytics.sdk.autodata.location

import app.geocoding.model.AddressData
import app.geocoding.model.GeocodeRequest

interface GeoAddressDataSource {
    suspend fun geocode(location: GeocodeRequest): AddressData?
}
