/*
 * Each constant maps to the JSSE protocol string its sockets enable.
 */
package tls

/**
 * A TLS version, by the name SSLSocket.setEnabledProtocols takes.
 */
enum class TlsProtocol(val protocolName: String) {
    TLSv1_2("TLSv1.2"),
}
