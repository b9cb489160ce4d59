/*
 * Decorates an SSL socket factory: every creation call goes to the delegate, and the resulting
 * socket has its enabled protocols replaced by the fixed list before it is returned, so callers
 * only ever receive sockets already limited to those versions.
 */
package tls

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Wraps an SSLSocketFactory so that every socket it creates has only [protocols] enabled.
 */
class ProtocolSocketFactory(
    private val delegate: SSLSocketFactory,
    private val protocols: Array<String>
) : SSLSocketFactory() {

    /**
     * Cipher suite lists pass through from the delegate unchanged; only protocols are narrowed.
     */
    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        delegate.createSocket(s, host, port, autoClose).withProtocols()

    override fun createSocket(): Socket = delegate.createSocket().withProtocols()

    override fun createSocket(host: String?, port: Int): Socket =
        delegate.createSocket(host, port).withProtocols()

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        delegate.createSocket(host, port, localHost, localPort).withProtocols()

    override fun createSocket(host: InetAddress?, port: Int): Socket =
        delegate.createSocket(host, port).withProtocols()

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        delegate.createSocket(address, port, localAddress, localPort).withProtocols()

    /**
     * Non-SSL sockets are returned untouched; for SSL sockets the list replaces the delegate's
     * defaults rather than merging with them, and a name the socket does not support makes
     * setEnabledProtocols throw IllegalArgumentException.
     */
    private fun Socket.withProtocols(): Socket = apply {
        if (this is SSLSocket) enabledProtocols = protocols
    }
}
