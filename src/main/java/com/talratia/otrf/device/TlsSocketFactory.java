package com.talratia.otrf.device;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import com.talratia.otrf.strings.StringTable;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps the factory of a fresh SSLContext and applies the given protocol list to every socket it
 * creates. Cipher suites are left to the delegate.
 */
public class TlsSocketFactory extends SSLSocketFactory {

  private SSLSocketFactory delegate;
  private String[] protocols;

  @Override
  public Socket createSocket() throws IOException {
    return enableProtocols(delegate.createSocket());
  }

  @Override
  public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
    return enableProtocols(delegate.createSocket(s, host, port, autoClose));
  }

  @Override
  public Socket createSocket(String host, int port) throws IOException {
    return enableProtocols(delegate.createSocket(host, port));
  }

  @Override
  public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
    return enableProtocols(delegate.createSocket(host, port, localHost, localPort));
  }

  @Override
  public Socket createSocket(InetAddress host, int port) throws IOException {
    return enableProtocols(delegate.createSocket(host, port));
  }

  @Override
  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
      throws IOException {
    return enableProtocols(delegate.createSocket(address, port, localAddress, localPort));
  }


  @Override
  public String[] getDefaultCipherSuites() {
    return delegate.getDefaultCipherSuites();
  }

  @Override
  public String[] getSupportedCipherSuites() {
    return delegate.getSupportedCipherSuites();
  }

  public TlsSocketFactory(KeyManager[] keyManager, String[] protocols)
      throws KeyManagementException, NoSuchAlgorithmException {
    // Null trust managers and a null SecureRandom make init fall back to the installed providers'
    // defaults.
    SSLContext context = SSLContext.getInstance(StringTable.lazyString099.get());
    context.init(keyManager, null, null);
    delegate = context.getSocketFactory();
    this.protocols = protocols;
  }

  /**
   * Non-SSL sockets pass through unchanged. setEnabledProtocols throws IllegalArgumentException if
   * any listed protocol is unsupported.
   */
  private Socket enableProtocols(Socket socket) {
    if (socket != null && (socket instanceof SSLSocket)) {
      ((SSLSocket)socket).setEnabledProtocols(protocols);
    }
    return socket;
  }
}
