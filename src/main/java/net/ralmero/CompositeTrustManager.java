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

import kotlin.collections.j_2;
import kotlin.collections.n_2;

/**
 * Accepts a chain if either the bundled certificates or the platform's default trust store accept
 * it. The bundled set is always tried first.
 */
public final class CompositeTrustManager implements X509TrustManager {

    public final X509TrustManager defaultTm;
    public final X509TrustManager customTm;

    public CompositeTrustManager(LinkedHashMap certificateKeys) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null keystore makes the factory use the platform's default trust store.
        instance.init((KeyStore) null);
        TrustManager[] defaultManagers = instance.getTrustManagers();
        a7.b_2.l(defaultManagers, "getInstance(TrustManagerFactory.getDefaultAlgorithm())\n                .also { it.init(null as KeyStore?) }\n                .trustManagers");
        this.defaultTm = (X509TrustManager) n_2.d0(j_2.m0(defaultManagers));
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with nulls creates an empty keystore, and entries cannot be added before load.
        // With an empty map the custom manager trusts nothing, so every check falls back to the
        // default.
        keyStore.load(null, null);
        for (Map.Entry entry : (Set<Map.Entry>) certificateKeys.entrySet()) {
            // Values must be Certificate instances; any other value fails the cast with
            // ClassCastException.
            keyStore.setCertificateEntry((String) entry.getKey(), (Certificate) entry.getValue());
        }
        TrustManagerFactory instance1 = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        instance1.init(keyStore);
        TrustManager[] customManagers = instance1.getTrustManagers();
        a7.b_2.l(customManagers, "getInstance(TrustManagerFactory.getDefaultAlgorithm())\n                .also { it.init(keyStore) }\n                .trustManagers");
        this.customTm = (X509TrustManager) n_2.d0(j_2.m0(customManagers));
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        a7.b_2.m(chain, "chain");
        a7.b_2.m(authType, "authType");
        try {
            this.customTm.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            this.defaultTm.checkClientTrusted(chain, authType);
        }
    }

    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        a7.b_2.m(chain, "chain");
        a7.b_2.m(authType, "authType");
        try {
            this.customTm.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            this.defaultTm.checkServerTrusted(chain, authType);
        }
    }

    public final X509Certificate[] getAcceptedIssuers() {
        Object[] issuersCustom = this.customTm.getAcceptedIssuers();
        a7.b_2.l(issuersCustom, "customTm.acceptedIssuers");
        Object[] issuersDefault = this.defaultTm.getAcceptedIssuers();
        a7.b_2.l(issuersDefault, "defaultTm.acceptedIssuers");
        // Custom issuers come first: 3 custom and 140 default give 143 entries. copyOf keeps the
        // source's runtime array type, which lets the cast below succeed.
        Object[] result = Arrays.copyOf(issuersCustom, issuersCustom.length + issuersDefault.length);
        System.arraycopy(issuersDefault, 0, result, issuersCustom.length, issuersDefault.length);
        a7.b_2.l(result, "result");
        return (X509Certificate[]) result;
    }
}
