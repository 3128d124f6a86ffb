/*
 * Wraps an SSLSocketFactory so that each SSL socket it creates has TLS 1.2 added to its enabled
 * protocols; cipher suites and socket creation are delegated to the wrapped factory. The
 * companion's enableTls12Compatibility builds a TLS 1.2 SSLContext that uses the platform's
 * default X509 trust manager. It wraps that context's socket factory in this class and installs
 * the factory and the trust manager on an OkHttp builder. The trust manager is created lazily on
 * first use and shared after that. If any exception occurs during setup, it is logged and the
 * builder is returned without the new factory.
 */
package unnamed

import app.authutil.CryptoStore
import app.common.Logger2
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.TlsVersion
import okhttp3.OkHttpClient

/**
 * SocketFactory wrapper that enables TLS 1.2 protocol.
 */
class Tls12SocketFactory(
    private val delegate: SSLSocketFactory
) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.getDefaultCipherSuites()

    override fun getSupportedCipherSuites(): Array<String> = delegate.getSupportedCipherSuites()

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        return delegate.createSocket(s, host, port, autoClose).enableTls12()
    }

    override fun createSocket(host: String, port: Int): Socket {
        return delegate.createSocket(host, port).enableTls12()
    }

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
        return delegate.createSocket(host, port, localHost, localPort).enableTls12()
    }

    override fun createSocket(host: InetAddress, port: Int): Socket {
        return delegate.createSocket(host, port).enableTls12()
    }

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        return delegate.createSocket(address, port, localAddress, localPort).enableTls12()
    }

    // Adds TLS 1.2 to the enabled protocols of SSL sockets; other sockets are returned unchanged.
    private fun Socket.enableTls12(): Socket {
        val sslSocket = this as? SSLSocket
        if (sslSocket != null) {
            // The protocols already enabled stay enabled, and TLS 1.2 is appended to them.
            sslSocket.enabledProtocols = sslSocket.enabledProtocols.plus(TlsVersion.TLS_1_2.javaName)
            return sslSocket
        }
        return this
    }

    companion object {
        private val trustManagerLazy: Lazy<X509TrustManager> = lazy {
            // Initialising with a null KeyStore makes the factory use the platform's default
            // trusted certificates.
            val trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            ).also { factory ->
                factory.init(null as KeyStore?)
            }

            // Throws if no X509TrustManager is present; the lazy initialiser then runs again on
            // the next access.
            trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        }

        private fun getDefaultTrustManager(): X509TrustManager = trustManagerLazy.value

        fun OkHttpClient.Builder.enableTls12Compatibility(): OkHttpClient.Builder {
            try {
                val sslContext = SSLContext.getInstance(
                    TlsVersion.TLS_1_2.javaName
                ).apply {
                    // Null key managers mean no client certificate is offered, and a null
                    // SecureRandom leaves the default source in place.
                    init(null, arrayOf(getDefaultTrustManager()), null)
                }
                val socketFactory = Tls12SocketFactory(sslContext.socketFactory)
                // The trust manager passed to OkHttp is the same one the SSLContext was
                // initialised with, so both check certificates the same way.
                this.sslSocketFactory(socketFactory, getDefaultTrustManager())
            } catch (e: Exception) {
                // Only a fixed message is logged, without the exception; the builder keeps
                // whatever socket factory it already had.
                Logger2.instance.logDebug(CryptoStore.TAG, "Error while setting TLS 1.2 compatibility")
            }

            // The same builder is returned, so the call can be chained.
            return this
        }
    }
}
