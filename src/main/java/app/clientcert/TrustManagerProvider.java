package app.clientcert;

/**
 * The source of the trusted certificates (CertificateStore); readers cast to it.
 */
public interface TrustManagerProvider {
}
