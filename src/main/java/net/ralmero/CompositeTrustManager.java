/*
 * Builds an X509 trust manager that accepts a certificate chain if either of two inner managers
 * does. One manager uses the platform's default trust store. The other uses an in-memory key store
 * filled with the certificates passed to the constructor. Checks ask the custom manager first and
 * fall back to the default only on CertificateException, and the accepted issuers are the custom
 * list followed by the default list.
 */
package net.ralmero;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CompositeTrustManager implements X509TrustManager {

    public final X509TrustManager defaultTm;
    public final X509TrustManager customTm;

    public CompositeTrustManager(LinkedHashMap certificateKeys) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust anchors.
        instance.init((KeyStore) null);
        TrustManager[] defaultManagers = instance.getTrustManagers();
        Intrinsics.checkNotNullExpressionValue(defaultManagers, "getInstance(TrustManagerFactory.getDefaultAlgorithm())\n                .also { it.init(null as KeyStore?) }\n                .trustManagers");
        // first throws NoSuchElementException for an empty array, and the cast requires the first
        // manager to be an X509TrustManager.
        this.defaultTm = (X509TrustManager) CollectionsKt.first(ArraysKt.asList(defaultManagers));
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null, null) creates an empty store; setCertificateEntry on an unloaded store throws
        // KeyStoreException. With an empty map the custom manager holds no anchors, so every check
        // falls through to the default.
        keyStore.load(null, null);
        for (Map.Entry entry : (Set<Map.Entry>) certificateKeys.entrySet()) {
            keyStore.setCertificateEntry((String) entry.getKey(), (Certificate) entry.getValue());
        }
        TrustManagerFactory instance1 = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        instance1.init(keyStore);
        TrustManager[] customManagers = instance1.getTrustManagers();
        Intrinsics.checkNotNullExpressionValue(customManagers, "getInstance(TrustManagerFactory.getDefaultAlgorithm())\n                .also { it.init(keyStore) }\n                .trustManagers");
        this.customTm = (X509TrustManager) CollectionsKt.first(ArraysKt.asList(customManagers));
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
        try {
            this.customTm.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            this.defaultTm.checkClientTrusted(chain, authType);
        }
    }

    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
        try {
            this.customTm.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            this.defaultTm.checkServerTrusted(chain, authType);
        }
    }

    public final X509Certificate[] getAcceptedIssuers() {
        Object[] issuersCustom = this.customTm.getAcceptedIssuers();
        Intrinsics.checkNotNullExpressionValue(issuersCustom, "customTm.acceptedIssuers");
        Object[] issuersDefault = this.defaultTm.getAcceptedIssuers();
        Intrinsics.checkNotNullExpressionValue(issuersDefault, "defaultTm.acceptedIssuers");
        // copyOf keeps the runtime component type of issuersCustom, so the cast below holds when
        // the custom manager returns an X509Certificate array. For example, 2 custom and 150
        // default issuers give 152 entries, with the defaults at indices 2 to 151.
        Object[] result = Arrays.copyOf(issuersCustom, issuersCustom.length + issuersDefault.length);
        System.arraycopy(issuersDefault, 0, result, issuersCustom.length, issuersDefault.length);
        Intrinsics.checkNotNullExpressionValue(result, "result");
        return (X509Certificate[]) result;
    }
}
