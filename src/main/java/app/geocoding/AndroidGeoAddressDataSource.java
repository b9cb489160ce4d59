/*
 * Turns a latitude/longitude request into an AddressData of locality and country code using the
 * platform Geocoder. geocode picks one of two paths from libConfig.isSdk33(). One is a
 * listener-based lookup that suspends the caller until GeocodeCallback resumes it; the other
 * blocks the calling thread and returns the value directly. Both paths use only the first of up to
 * three addresses and fall back to empty strings for missing fields. Both log and return null when
 * a coordinate is missing, and the blocking path does the same when the lookup fails.
 */
package app.geocoding;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ru.telvolin.analytics.sdk.autodata.location.GeoAddressDataSource;
import ru.telvolin.analytics.sdk.config.LibBuildConfig;
import ru.telvolin.analytics.sdk.logger.Logger;

import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import app.geocoding.model.AddressData;
import app.geocoding.model.GeocodeRequest;

import kotlin.Result;

public final class AndroidGeoAddressDataSource implements GeoAddressDataSource {
    /**
     * Given to a fresh Geocoder on each call, always built with the default locale.
     */
    public final Context appContext;
    /**
     * Only isSdk33() is read here, to choose the listener-based or the blocking Geocoder call.
     */
    public final LibBuildConfig libConfig;

    public AndroidGeoAddressDataSource(Context context, LibBuildConfig libConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(libConfig, "libConfig");
        this.appContext = context;
        this.libConfig = libConfig;
    }

    @Override // ru.telvolin.analytics.sdk.autodata.location.GeoAddressDataSource
    public final Object geocode(GeocodeRequest geocodeRequest, Continuation continuation) {
        if (this.libConfig.isSdk33()) {
            // asynchronous lookup, resumed by GeocodeCallback
            Double latitude = geocodeRequest.latitude;
            if (latitude != null) {
                Double longitude = geocodeRequest.longitude;
                if (longitude != null) {
                    // Wraps the caller's continuation, intercepted so that resumption goes through
                    // its dispatcher; initCancellability runs before the continuation is passed to
                    // the listener.
                    CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
                    cancellableContinuation.initCancellability();
                    try {
                        Geocoder geocoder = new Geocoder(this.appContext, Locale.getDefault());
                        double doubleValue = latitude.doubleValue();
                        double doubleValue2 = longitude.doubleValue();
                        GeocodeCallback listener = new GeocodeCallback(cancellableContinuation, this);
                        // Asks for at most 3 addresses; GeocodeCallback reads only the first.
                        geocoder.getFromLocation(doubleValue, doubleValue2, 3, listener);
                    } catch (Exception unused) {
                        Logger.Companion.d("LOCATION", "Can't geocode");
                        cancellableContinuation.resumeWith(null);
                    }
                    // getResult returns the value directly if the continuation was already
                    // resumed, as on the exception path. Otherwise it returns the
                    // COROUTINE_SUSPENDED marker, so the caller waits for GeocodeCallback.
                    Object r = cancellableContinuation.getResult();
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    return r;
                }
            }
            Logger.Companion.d("LOCATION", "Can't geocode");
            return null;
        }
        // blocking lookup on older API levels
        Double latitude = geocodeRequest.latitude;
        if (latitude != null) {
            Double longitude = geocodeRequest.longitude;
            if (longitude != null) {
                Object result;
                try {
                    List<Address> fromLocation = new Geocoder(this.appContext, Locale.getDefault())
                            .getFromLocation(latitude.doubleValue(), longitude.doubleValue(), 3);
                    // A null or empty list gives a null address, and both fields below then fall
                    // back to "". For example, a first address with a locality but no country code
                    // yields AddressData(locality, "").
                    Address address = fromLocation != null ? (Address) CollectionsKt.firstOrNull(fromLocation) : null;
                    String locality = address != null ? address.getLocality() : null;
                    if (locality == null) {
                        locality = "";
                    }
                    String countryCode = address != null ? address.getCountryCode() : null;
                    if (countryCode == null) {
                        countryCode = "";
                    }
                    result = new AddressData(locality, countryCode);
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // Failures are logged and then mapped to null below, so the caller gets null both
                // for a missing coordinate and for a failed lookup.
                if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
                    Logger.Companion.d("LOCATION", "Can't geocode");
                }
                if (result instanceof Result.Failure) {
                    return null;
                }
                return result;
            }
        }
        Logger.Companion.d("LOCATION", "Can't geocode");
        return null;
    }
}
