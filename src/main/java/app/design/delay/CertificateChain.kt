package app.design.delay

import java.security.cert.X509Certificate

/**
 * The client certificate chain to present: the keystore holds only the leaf certificate, so the
 * chain is that certificate alone.
 */
fun buildCertificateChain(cert: X509Certificate): List<X509Certificate> = listOf(cert)
