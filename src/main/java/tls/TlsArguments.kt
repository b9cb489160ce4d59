/*
 * Builds a matched trust manager and protocol-limited socket factory once, at construction.
 */
package tls

import java.security.KeyStore
import java.util.EnumSet
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The socket factory and trust manager for an OkHttp client whose TLS connections use only the
 * given protocols. Certificates are checked against the platform's default trust store. Plain
 * http does not use them.
 */
class TlsArguments(protocols: EnumSet<TlsProtocol>) {

    /**
     * Initialising with a null KeyStore loads the platform default trust store; first() throws
     * NoSuchElementException if the factory yields no X509 trust manager.
     */
    val trustManager: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .also { it.init(null as KeyStore?) }
            .trustManagers
            .filterIsInstance<X509TrustManager>()
            .first()

    /**
     * The SSL context is initialised with that same trust manager, so the pair agrees; e.g.
     * EnumSet.of(TLSv1_2) enables only "TLSv1.2".
     */
    val sslSocketFactory: SSLSocketFactory =
        ProtocolSocketFactory(
            SSLContext.getInstance("TLS")
                .also { it.init(null, arrayOf(trustManager), null) }
                .socketFactory,
            protocols.map { it.protocolName }.toTypedArray()
        )
}
