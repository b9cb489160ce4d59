/*
 * Bridges Geocoder.GeocodeListener to the suspended geocode call. onGeocode resumes the waiting
 * continuation with an AddressData built from the first address, and onError resumes it with null.
 */
package app.geocoding;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.internal.Intrinsics;

import app.geocoding.model.AddressData;

public final class GeocodeCallback implements Geocoder.GeocodeListener {
    public final CancellableContinuation continuation;
    public final AndroidGeoAddressDataSource dataSource;

    public GeocodeCallback(CancellableContinuation continuation, AndroidGeoAddressDataSource dataSource) {
        this.continuation = continuation;
        this.dataSource = dataSource;
    }

    @Override
    public final void onGeocode(List list) {
        // Throws if the platform passes a null list, before the continuation is touched.
        Intrinsics.checkNotNullParameter(list, "it");
        // An empty list gives a null address, so the result is AddressData("", "") rather than
        // null.
        Address address = (Address) CollectionsKt.firstOrNull(list);
        String locality = address != null ? address.getLocality() : null;
        if (locality == null) {
            locality = "";
        }
        String countryCode = address != null ? address.getCountryCode() : null;
        if (countryCode == null) {
            countryCode = "";
        }
        // Resumes the CancellableContinuation created in AndroidGeoAddressDataSource.geocode,
        // whose getResult then delivers this value to the suspended caller.
        this.continuation.resumeWith(new AddressData(locality, countryCode));
    }

    @Override
    public final void onError(String errorMessage) {
        // A failed lookup ends like one that found nothing: no address, so no city.
        this.continuation.resumeWith(null);
    }
}
