package app.geocoding.model

/**
 * The city (locality) and the country code a location was geocoded to.
 */
data class AddressData(
    @JvmField val city: String,
    @JvmField val countryIso: String,
)
