package app.clientcert;

/**
 * Supplies the client credentials (key managers) for mutual TLS; ClientCertProvider is the one
 * implementation.
 */
public interface CertProvider {
    ClientCertificateInfo loadCredentials();
}
