/*
 * Collects named raw-resource certificate ids and turns them into a CompositeTrustManager. The
 * constructor merges the RawCertificates table with a bundled table into an insertion-ordered map.
 * buildTrustedCertificates then opens each resource, parses it as X.509 and hands the
 * name-to-certificate map to the trust manager. Any failure while reading or parsing is rethrown
 * unchecked.
 */
package app.clientcert;

import android.content.Context;

import com.telvolin.who_calls.R;

import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import net.ralmero.CompositeTrustManager;
import net.ralmero.RawCertificates;

public final class CertificateStore implements TrustManagerProvider {
    public final Context context;
    public final LinkedHashMap trustedCertificateSources;

    public CertificateStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        Map rawCertificates = RawCertificates.certificates;
        // The bundled intermediate_globalsign and mtsscms5 certificates are not part of the
        // recovered app, so no resource is added here.
        Pair[] resources = new Pair[0];
        Map bundled = MapsKt.mapOf(resources);
        Intrinsics.checkNotNullParameter(rawCertificates, "<this>");
        LinkedHashMap sources = new LinkedHashMap<>(rawCertificates);
        // putAll after the copy lets a bundled entry with an existing name replace the
        // RawCertificates value while keeping that name's original position in iteration order.
        sources.putAll(bundled);
        this.trustedCertificateSources = sources;
    }

    public final CompositeTrustManager buildTrustedCertificates() {
        try {
            Map additional = MapsKt.emptyMap();
            Map rawCertificates = RawCertificates.certificates;
            LinkedHashMap sources = this.trustedCertificateSources;
            Intrinsics.checkNotNullParameter(sources, "<this>");
            LinkedHashMap map = new LinkedHashMap<>(sources);
            map.putAll(additional);
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            LinkedHashMap certificates = new LinkedHashMap<>();
            // Each entry is parsed from its resource again on every call, so repeated calls
            // produce new Certificate objects. An empty source map gives a trust manager built
            // from an empty map.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                int resourceId = ((Number) entry.getValue()).intValue();
                Certificate certificate = certificateFactory.generateCertificate(context.getResources().openRawResource(resourceId));
                Intrinsics.checkNotNullExpressionValue(certificate, "x509Factory.generateCertificate(context.resources.openRawResource(file))");
                certificates.put(key, certificate);
            }
            return new CompositeTrustManager(certificates);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
