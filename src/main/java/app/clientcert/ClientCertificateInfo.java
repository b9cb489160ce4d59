/*
 * Immutable value holding a client certificate chain, its private key, a KeyStore and a
 * KeyManagerFactory; SslContextHolder presents the client certificate in TLS through this
 * factory's key managers. Equality compares all four fields in declaration order.
 */
package app.clientcert;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ClientCertificateInfo {
    public final List certificateChain;
    /**
     * Only privateKey is checked for null at construction; the other three fields are stored
     * exactly as passed.
     */
    public final PrivateKey privateKey;
    public final KeyStore keyStore;
    public final KeyManagerFactory keyManagerFactory;

    public ClientCertificateInfo(List list, PrivateKey privateKey, KeyStore keyStore, KeyManagerFactory keyManagerFactory) {
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        this.certificateChain = list;
        this.privateKey = privateKey;
        this.keyStore = keyStore;
        this.keyManagerFactory = keyManagerFactory;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientCertificateInfo)) {
            return false;
        }
        ClientCertificateInfo clientCertificateInfo = (ClientCertificateInfo) obj;
        List list = clientCertificateInfo.certificateChain;
        return !Intrinsics.areEqual(this.certificateChain, list) ? false : Intrinsics.areEqual(this.privateKey, clientCertificateInfo.privateKey) ? Intrinsics.areEqual(this.keyStore, clientCertificateInfo.keyStore) ? Intrinsics.areEqual(this.keyManagerFactory, clientCertificateInfo.keyManagerFactory) : false : false;
    }

    public final int hashCode() {
        // Combines field hashes in base 31. With chain a, key b, store c and factory d, the result
        // is 29791a + 961b + 31c + d, using int arithmetic that wraps on overflow.
        return this.keyManagerFactory.hashCode() + ((this.keyStore.hashCode() + ((this.privateKey.hashCode() + (this.certificateChain.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "ClientCertificateInfo(certificateChain=" + this.certificateChain + ", privateKey=" + this.privateKey + ", keyStore=" + this.keyStore + ", keyManagerFactory=" + this.keyManagerFactory + ')';
    }
}
