package app.clientcert;

/**
 * The source of the TLS context (SslContextHolder); readers cast to it.
 */
public interface SslContextProvider {
}
