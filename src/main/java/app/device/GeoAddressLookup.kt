/*
 * Geocodes one GeocodeRequest through the repository's address data source.
 */
package app.device

import app.geocoding.model.GeocodeRequest

internal class GeoAddressLookup(
    private val repository: AutoDataRepositoryImpl,
    private val location: GeocodeRequest
) {
    suspend fun lookup() = repository.geoAddressDataSource.geocode(location)
}
