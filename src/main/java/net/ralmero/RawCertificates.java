package net.ralmero;

import com.telvolin.who_calls.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Abstract with only a static member, so it is used without creating instances.
 */
public abstract class RawCertificates {

    // Keystore alias to raw certificate resource. The certificate files (winca, class2root, gosu,
    // tls_external) are not part of the recovered app, so none is bundled and trust falls back to
    // the platform's default store.
    public static final Map certificates = MapsKt.emptyMap();
}
