/*
 * Turns a password-protected PKCS12 raw resource into client TLS credentials: a private key, its
 * certificate chain, the loaded keystore and an initialized KeyManagerFactory. A config map keyed
 * by DefaultHolder supplies the resource id and password. Results are memoized per key, so the
 * resource is parsed only on the first successful call.
 */
package app.clientcert

import android.content.Context
import app.design.delay.buildCertificateChain
import com.telvolin.who_calls.R
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory

class ClientCertProvider(private val context: Context): CertProvider {

    // The client keystores (raw mts_service_dev_mts_ru and mm2025) and their passwords are not
    // part of the recovered app, so no client certificate is configured.
    private val configs = mapOf<DefaultHolder, ErrorInfo>(
    )

    /**
     * Written only after a bundle is fully read, so a failed load leaves no entry and the next
     * call tries again.
     */
    private val cache = mutableMapOf<DefaultHolder, ClientCertificateInfo>()

    // Loads the PKCS12 client bundle once and keeps the resulting credentials cached.
    override fun loadCredentials(): ClientCertificateInfo {

        val resKey = DefaultHolder.second

        cache[resKey]?.let {
            return it
        }

        // ErrorInfo is used here as a pair: code holds the raw resource id and message holds the
        // keystore password.
        val credential = configs[resKey] ?: throw IllegalStateException("No client certificate configured")
        val resourceId = credential.code
        val password = credential.message

        val clientBundle = context.resources.openRawResource(resourceId)

        val bks: KeyStore
        clientBundle.use { stream ->
            bks = KeyStore.getInstance("PKCS12")
            bks.load(stream, password.toCharArray())
        }

        // Only the first alias is read, so the bundle is assumed to hold a single key entry; an
        // empty keystore makes nextElement throw NoSuchElementException.
        val alias = bks.aliases().nextElement()
        val privateKey = bks.getKey(alias, password.toCharArray())
        if (privateKey is PrivateKey) {

            val cert = bks.getCertificate(alias) as X509Certificate
            val certChain = buildCertificateChain(cert)
            val kmf =
                KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            // The same password that opens the store also unlocks its key entries.
            kmf.init(bks, password.toCharArray())

            val credentials =
                ClientCertificateInfo(
                    certChain,
                    privateKey,
                    bks,
                    kmf
                )
            cache[resKey] = credentials
            return credentials
        } else {
            throw UnsupportedOperationException("Unsupported client certificate data is used")
        }
    }
}
