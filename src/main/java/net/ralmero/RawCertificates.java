package net.ralmero;

import com.telvolin.who_calls.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Abstract with only a static member, so it is used without creating instances.
 */
public abstract class RawCertificates {

    // Keystore alias to raw certificate resource.
    public static final Map certificates = MapsKt.mapOf(new Pair[]{new Pair("winCA", Integer.valueOf(R.raw.winca)), new Pair("mtsRoot", Integer.valueOf(R.raw.class2root)), new Pair("gosu", Integer.valueOf(R.raw.gosu)), new Pair("tls", Integer.valueOf(R.raw.tls_external))});
}
