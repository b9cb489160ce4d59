package net.ralmero;

import com.telvolin.who_calls.R;

import java.util.Map;

import kotlin.collections.j_2;

import z7.d_2;

/**
 * Abstract with only a static member, so it is used without creating instances.
 */
public abstract class RawCertificates {

    // Keystore alias to raw certificate resource.
    public static final Map certificates = j_2.q0(new d_2[]{new d_2("winCA", Integer.valueOf(R.raw.winca)), new d_2("mtsRoot", Integer.valueOf(R.raw.class2root)), new d_2("gosu", Integer.valueOf(R.raw.gosu)), new d_2("tls", Integer.valueOf(R.raw.tls_external))});
}
