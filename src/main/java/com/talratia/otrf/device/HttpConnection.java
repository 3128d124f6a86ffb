/*
 * Runs one HTTP or HTTPS request through HttpURLConnection. It can go through an HTTP proxy with
 * credentials, present a client key store over TLS, and check public-key pins. execute drives
 * performRequest, which opens the connection and configures TLS, sends headers and body, connects,
 * verifies pins and reads the body into responseBody. Failures become numeric codes in the
 * inherited code and message fields and are reported to native code through t. The connection
 * field is shared by the request path, the header readers and cancel, so the header readers see
 * whatever connection the last request left behind.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.util.Base64;

import com.talratia.otrf.util.EncodingUtils;
import com.talratia.otrf.strings.StringTable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpConnection extends ResultBase
{

	  /**
	   * Protocol names handed to every TlsSocketFactory built here; the constructor fills a
	   * platform-dependent default when the caller passes none.
	   */
	  private String[] tlsProtocols;
	  /**
	   * Result of createSslConfig; usable is false only for the key or password failures
	   * createSslConfig recognises, which tells performRequest to retry with an empty password.
	   */
	  private class SslConfig
	  {
	    private SSLSocketFactory socketFactory;
	    private boolean usable;

	    public SslConfig(SSLSocketFactory socketFactory, boolean usable) {	
	      this.socketFactory = socketFactory;
	      this.usable = usable;
	    }
	  }

	  /**
	   * Returns the URL's host for log and report lines, or an empty string when the URL cannot be
	   * parsed; URI.getHost can return null for URIs without an authority, which is why callers
	   * null-check the result.
	   */
	  private String extractHost(String urlStr)
	  {
		try
		{
		  URI uri = new URI(urlStr);
		  return uri.getHost(); 	  
		}
		catch (URISyntaxException e)
		{
		  Logger2.logMessage(StringTable.lazyString136.getValue());
		}

	    return "";
	  }
	  
	public static final int DEFAULT_TIMEOUT_MS = 4000;
	private final String method;
	private HttpURLConnection connection = null;
	private Map<String, String> requestHeaders = new HashMap<>();
	private byte[] requestBody = null;
	private byte[] responseBody = null;
	/**
	 * Receives one response header name and its comma-joined values for the native object at
	 * nativePtr; sendResponseHeaders calls it once per header.
	 */
	private native void c(long nativePtr, String key, String value);
	/**
	 * Receives a failure report as a key plus newline-separated name:value lines, built in
	 * performRequest's catch blocks.
	 */
	private native void t(String key, String value);

	private String proxyHost;
	private int proxyPort;
	private String proxyUser;
	private String proxyPassword;
	private byte[] keyStoreData = null;
	private String keyStorePassword;
	/**
	 * Uppercase hex digests of certificate public keys; an empty set turns pinning off in
	 * verifyPinsIfNeeded.
	 */
	private Set<String> pinnedHashes = new HashSet<String>();

	private boolean cancelled = false;
	/**
	 * Guards the swap of connection in the 407 path against the disconnect in cancel.
	 */
	private final Object lock = new Object();

	/**
	 * Joins every value of the named header with commas, so values "a" and "b" give "a,b"; it
	 * returns an empty string when there is no connection or no such header.
	 */
	public String getHeader(String Name)
	{
		String Params = "";
		if (connection != null)
			{
			Map<String,List<String>> headerFields = connection.getHeaderFields();
			if (headerFields != null)
			{
				List<String> headersList = headerFields.get(Name);
				if (headersList != null)
				{
					Iterator<String> iterator = headersList.iterator();
					while (iterator.hasNext())
					{
						String str = iterator.next();
						Params += str;
						Params += ",";
					}
					// Drops the trailing comma left by the loop; the list could be empty, so the
					// length check keeps substring from failing.
					if (Params.length() > 0)
					{
						Params = Params.substring(0, Params.length() -1);
					}
				}
			}
		}
			      return Params;
	}
	
	/**
	 * Returns 0 on success, 50 when the client key store cannot be loaded, 51 on timeout, 52 when
	 * peer or pin verification fails, and -100 for anything else. Each failure branch also sets
	 * code and message. When forceProxyAuth is true, a Basic credential header built from
	 * proxyUser:proxyPassword is added in advance.
	 */
	int performRequest(Context context, String url, int timeout, boolean forceProxyAuth)
	{
    try 
    {
      // Checked before any connection is opened; the thrown exception lands in the generic catch
      // and yields -100.
      if (cancelled)
      {
        throw new Exception(StringTable.lazyString210.getValue());
      }
      if ((proxyHost != null) && (!proxyHost.isEmpty()))
      {
        if ((proxyUser != null) && (!proxyUser.isEmpty()) && (proxyPassword != null) && (!proxyPassword.isEmpty()))
        {
          // Authenticator.setDefault is process-wide, so these credentials answer only proxy
          // challenges; a server's challenge gets none.
          Authenticator.setDefault(new Authenticator() {
            @Override
            public PasswordAuthentication getPasswordAuthentication() {
              if (getRequestorType() != RequestorType.PROXY)
              {
                return null;
              }
              return new PasswordAuthentication(proxyUser, proxyPassword.toCharArray());
            }
          });
        }
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort));
        connection = (HttpURLConnection)new URL(url).openConnection(proxy);
        if (forceProxyAuth)
        {
          // For user "u" and password "p" this gives "Basic " plus the Base64 of "u:p"; NO_WRAP
          // keeps line breaks out of the header value.
          String userpass = proxyUser + ":" + proxyPassword;
          String basicAuth = "Basic " + Base64.encodeToString(userpass.getBytes(), Base64.NO_WRAP);
          connection.setRequestProperty(StringTable.lazyString213.getValue(),basicAuth);
        }
      }
      else
      {
        connection = (HttpURLConnection)new URL(url).openConnection();
      }

    if ((connection instanceof HttpsURLConnection))
    {
      if (keyStoreData != null)
      {
        SslConfig sslConfigWithKeyStore = createSslConfig();
        // retry with an empty password when the given one could not open the key store
        if ((!sslConfigWithKeyStore.usable) && (!this.keyStorePassword.isEmpty()))
        {
          // The empty password stays in the field, so later requests on this object skip the given
          // password.
          keyStorePassword = "";
          sslConfigWithKeyStore = createSslConfig();
        }
        // createSslConfig sets code; 50 means the key store failed, on the second attempt when a
        // retry happened, so the method returns before connecting while finally still disconnects.
        if (code == 50)
        {
          return 50;
        }
        ((HttpsURLConnection)connection).setSSLSocketFactory(sslConfigWithKeyStore.socketFactory);
      }
      else
      {
        ((HttpsURLConnection)connection).setSSLSocketFactory(new TlsSocketFactory(null, tlsProtocols));
      }
    }
    connection.setConnectTimeout(timeout);
    connection.setReadTimeout(timeout);
    // Redirects are not followed, so 3xx status codes and bodies come back to the caller
    // unchanged.
    connection.setInstanceFollowRedirects(false);
    connection.setRequestMethod(method);
    // Output is enabled only for the two methods named by these table strings; HttpURLConnection's
    // getOutputStream needs doOutput set.
    if ((method.equalsIgnoreCase(StringTable.lazyString214.getValue())) || 
      (method.equalsIgnoreCase(StringTable.lazyString215.getValue())))
    {
      connection.setDoOutput(true);
    }
    for (Iterator<Map.Entry<String,String> > localIterator = requestHeaders.entrySet().iterator(); localIterator.hasNext();)
    {
      Map.Entry<String,String> entry = (Map.Entry<String,String>)localIterator.next();
      connection.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
    }
    // The body is written for every method except the one named here, and only when setRequestBody
    // supplied data; opening the output stream already starts the connection.
    if ((!method.equalsIgnoreCase(StringTable.lazyString216.getValue())) && 
      (requestBody != null))
    {
      OutputStream outputPost = connection.getOutputStream();
      outputPost.write(requestBody);
      outputPost.close();
    }
    // A second cancel check, after the body is written and before the explicit connect.
    if (cancelled)
    {
      throw new Exception(StringTable.lazyString210.getValue());
    }
    connection.connect();
    // Pins are checked after connecting and before any response is read; a mismatch raises
    // SSLPeerUnverifiedException, which maps to 52.
    verifyPinsIfNeeded();
    Logger2.logMessage(StringTable.lazyString134.getValue() + ":" + extractHost(url));

    int respCode = connection.getResponseCode();
    InputStream istream;
    // For status 400 and above the body comes from the error stream, so error bodies still reach
    // responseBody.
    if (respCode >= 400) {
      istream = connection.getErrorStream();
    } else {
      istream = connection.getInputStream();
    }
    // proxy authentication required although no proxy is configured: reconnect without proxy
    if (respCode == 407)
    {
      // Runs only when no proxy is configured. The new connection bypasses any proxy and reuses
      // the previous SSL socket factory, keeping the client key and protocols. It is opened under
      // lock so that cancel disconnects either the old or the new connection.
      if ((proxyHost == null) || (proxyHost.isEmpty()))
      {
        String statusMessage = connection.getResponseMessage();
        Logger2.logMessage(statusMessage + StringTable.lazyString129.getValue());
        connection.disconnect();
        HttpURLConnection previousConnection = connection;
        synchronized (lock)
        {
          connection = (HttpURLConnection)new URL(url).openConnection(Proxy.NO_PROXY);
        }
        if ((previousConnection instanceof HttpsURLConnection) && (connection instanceof HttpsURLConnection))
        {
          ((HttpsURLConnection)connection).setSSLSocketFactory(((HttpsURLConnection)previousConnection).getSSLSocketFactory());
        }
        istream.close();
        if (cancelled)
        {
          throw new Exception(StringTable.lazyString210.getValue());
        }
        connection.connect();
        verifyPinsIfNeeded();
        istream = connection.getInputStream();
      }
    }

    // The whole body is read into memory before the stream is closed.
    responseBody = EncodingUtils.readStream(istream).toByteArray();
    istream.close();

	    // Headers are cleared only after success; on failure they remain, so the second attempt in
	    // execute sends them again.
	    requestHeaders.clear();

		    
		    return 0;
	    } 

		
		catch (SocketTimeoutException e)
		{
			  // Timeouts are logged but not reported through t.
			  code = 51;
			  message = e.getClass().toString() + ":" + e.getMessage();
			  Logger2.logMessage(StringTable.lazyString130.getValue() + message);
			  return 51; 
			  }
			catch (SSLPeerUnverifiedException e)
		  {
			  code = 52; //SSL peer cert invalid
			  message = e.getClass().toString() + ":" + e.getMessage();
			  Logger2.logMessage(StringTable.lazyString130.getValue() + message);

			  String host = extractHost(url);

			  // The report reads "<name>:52", then the message, then the host, one per line;
			  // colons in the message become dashes so each line keeps a single name:value
			  // separator.
			  String Params = StringTable.lazyString132.getValue() + ":" + code + "\n" + StringTable.lazyString133.getValue() + ":" + message.replace(":","-") + "\n" + StringTable.lazyString134.getValue() + ":" + host;

			  		  t(StringTable.lazyString137.getValue(), Params);
			 
			  return 52;		  
		  }
		  catch (UnknownHostException e)
		  {
			  //incorrect host
			  code = -100;
			  // A fixed table message replaces the exception text for unknown hosts.
			  message = StringTable.lazyString139.getValue();
			  Logger2.logMessage(StringTable.lazyString130.getValue() + ": " + e.getMessage());
			 String host= extractHost(url);
			 if (host == null) {host="";}
			  // For unknown hosts the report also carries the app's permission and network state
			  // from DeviceInfo.
			  String permres = DeviceInfo.getPermissionState(context);
			  String netres = DeviceInfo.getNetworkState(context);

			  String Params = StringTable.lazyString132.getValue() + ":" + code + "\n" + StringTable.lazyString133.getValue() + ":" + message + "\n" + StringTable.lazyString134.getValue() + ":" + host + "\n" +
				    		   				   						 						     StringTable.lazyString135.getValue() + ":" + permres + "\n" + 
			              StringTable.lazyString140.getValue() + ":" + netres;

			  t(StringTable.lazyString138.getValue(), Params);
			  return -100;
		  }  
		  catch (Exception e)
		  {
  			  code = -100;
  			  message = e.getClass().toString() + ":" + e.getMessage();
  			  // Keeps only the first line of the exception text, so the log line and the report's
  			  // message line stay single-line.
  			  int idx = message.indexOf("\n");
  			  if (idx != -1)
  			  {
  				message = message.substring(0,idx);
  			  }
  			  Logger2.logMessage(StringTable.lazyString130.getValue() + message);

  			 String host = extractHost(url);
 			 if (host == null) {host="";}
  			String Params = StringTable.lazyString132.getValue() + ":" + code + "\n" + StringTable.lazyString133.getValue() + ":" + message.replace(":","-") + "\n" + StringTable.lazyString134.getValue() + ":" + host;
  			t(StringTable.lazyString137.getValue(), Params);
  			return -100;
  		  }
		  finally
		  {
			  // Runs on every exit, including success and the early return of 50; responseBody has
			  // already been copied by then.
			  if (connection != null)
			  {
				    connection.disconnect();
				  }
		  }
		  
		  
	}

	/**
	 * Makes one attempt without forced proxy credentials; if it returns any nonzero code and a
	 * proxy is configured, it tries once more with the Basic header and returns that second code.
	 */
	public int execute(Context context, String url, int timeout) {

		int code = performRequest(context,url, timeout, false);

		if (code != 0)
		{
			if ((proxyHost != null) && (! proxyHost.isEmpty()))
			{
				//try second time with enabled basic authentication
				code = performRequest(context,url, timeout, true);
			}
		}
		return code;
	}
	
	/**
	 * A later call with the same name replaces the earlier value; the map is emptied after each
	 * successful request.
	 */
	public void addRequestHeader(String Name, String Value) {
		requestHeaders.put(Name, Value);
	}
		
	/**
	 * Sends every response header to native code as name plus comma-joined values.
	 * HttpURLConnection's header map can hold a null key for the status line, and that key is
	 * passed on unchanged.
	 */
	public void sendResponseHeaders(long nativePtr)
	{

		if (connection != null)
	    {
	      Map<String, List<String>> headerFields = connection.getHeaderFields();
	      if (headerFields != null)
	      {
	        for (Map.Entry<String, List<String>> entry : headerFields.entrySet())
	        {
	          List<String> headersList = entry.getValue();
	          String headerName = entry.getKey();
	          String headers = "";
	          Iterator<String> iterator = headersList.iterator();
	          while (iterator.hasNext())
	          {
	            String str = iterator.next();
	            headers += str;
	            headers += ",";
	          }
	          if (headers.length() > 0)
	          {
	            headers = headers.substring(0, headers.length() -1);
	          }
	        c(nativePtr,headerName,headers);
	        }
	      }
	    }
	}

	/**
	 * Always 0; this class makes no retries of its own beyond the one in execute.
	 */
	public int getRetryCount() {
		return 0;
	}

	public void setRequestBody(byte[] data) {
		requestBody = data;
	}

	public byte[] getResponseBody() {
		return responseBody;
	}

	/**
	 * Returns 0 when no request has been made or when reading the status throws an IOException.
	 */
	public int getResponseCode() {
		  if (connection != null){
		    try
		    {
		      return connection.getResponseCode();
		    }
		    catch (IOException e)
		    {
		    }
		  }
		  return 0;

	  }

	/**
	 * A null pins array leaves pinning off. With no tlsProtocols given, Android 10 and later get
	 * two default table entries and older versions get one, and the choice is logged.
	 */
	public HttpConnection(String Method, String proxyHost, int proxyPort, String proxyUser, String proxyPassword, byte[] keyStoreData, String keyStorePassword, String[] pins, String[] tlsProtocols)
	{
		this.method = Method;
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
		this.proxyUser = proxyUser;
		this.proxyPassword = proxyPassword;
		this.keyStoreData = keyStoreData;
		this.keyStorePassword = keyStorePassword;

		if (pins != null)
		{
			pinnedHashes.addAll(Arrays.asList(pins));
		}

		if ((tlsProtocols == null) || (tlsProtocols.length == 0))
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) //Android 10 and later
			{
				this.tlsProtocols = new String[]{StringTable.lazyString100.getValue(), StringTable.lazyString101.getValue()};
				Logger2.logMessage(StringTable.lazyString102.getValue()  + " <" + StringTable.lazyString100.getValue()  + "," + StringTable.lazyString101.getValue()  + ">");
			}
			else
			{
				this.tlsProtocols = new String[]{StringTable.lazyString100.getValue()};
				Logger2.logMessage(StringTable.lazyString102.getValue()  + " <" + StringTable.lazyString100.getValue() + ">");	
			}
		}
		else
		{//set by the caller
			this.tlsProtocols = tlsProtocols;
		}
	}

	/**
	 * Initialising with a null KeyStore uses the platform's default trust store; the first
	 * X509TrustManager found is wrapped so the chain can be checked against a specific host name.
	 */
	private X509TrustManagerExtensions getTrustManagerExtensions()
		      throws KeyStoreException, NoSuchAlgorithmException
		  {
		    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		    tmf.init((KeyStore)null);

		    TrustManager[] trustManagers = tmf.getTrustManagers();
		    X509TrustManager trustManager = null;
		    for (TrustManager t : trustManagers)
		    {
		      if ((t instanceof X509TrustManager))
		      {
		        trustManager = (X509TrustManager)t;
		        break;
		      }
		    }

		    return new X509TrustManagerExtensions(trustManager);
		  }
	private char[] getKeyStorePassword()
	{
		// Prefixing "kp" and then removing the first "kp" gives the stored password back
		// unchanged: "secret" becomes "kpsecret", then "secret".
		return ("kp" + keyStorePassword).replaceFirst("kp", "").toCharArray();
	}

	/**
	 * Hashes public keys the same way as verifyPinnedCertificates, but over the raw certificates
	 * the server sent rather than over a chain the platform has validated.
	 */
	private void verifyPinnedKey()
		      throws SSLPeerUnverifiedException
		  {
		    try
		    {
		      MessageDigest md = MessageDigest.getInstance(StringTable.lazyString086.getValue());
		      Certificate[] peerCertificates = ((HttpsURLConnection)connection).getServerCertificates();
		      MessageDigest digest = md;
		      for (int i = 0; i < peerCertificates.length; i++)
		      {
		        Certificate certificate = peerCertificates[i];
		        // Flag 2 is Base64.NO_WRAP, so the encoded key has no line breaks that would
		        // change its digest.
		        String publicKeyBase64 = Base64.encodeToString(certificate.getPublicKey().getEncoded(), 2);

		        // When the table marker occurs after the first character, hashing starts at its
		        // last occurrence; otherwise the whole Base64 text is hashed.
		        if (publicKeyBase64.lastIndexOf(StringTable.lazyString088.getValue()) > 0)
		        {
		        	publicKeyBase64 = publicKeyBase64.substring(publicKeyBase64.lastIndexOf(StringTable.lazyString088.getValue()));
		        }
		        // Hashes the Base64 text, not the raw key bytes, and uppercases the hex so it
		        // matches the format in pinnedHashes.
		        String pubicKeyHash = EncodingUtils.toHexString(digest.digest(publicKeyBase64.getBytes(StringTable.lazyString087.getValue()))).toUpperCase();

		        if (pinnedHashes.contains(pubicKeyHash))
		        {
		          Logger2.logMessage(StringTable.lazyString222.getValue());
		          return;
		        }
		      }
		    }
		    catch (Exception e)
		    {
		      throw new SSLPeerUnverifiedException(e.getLocalizedMessage());
		    }
		    throw new SSLPeerUnverifiedException(StringTable.lazyString223.getValue());
		  }

	/**
	 * Resets code to 0, then loads keyStoreData with the password and builds key managers for a
	 * TlsSocketFactory, returning (factory, true) on success. UnrecoverableKeyException, or an
	 * IOException whose message contains the table text, gives (null, false) with code 50. A
	 * CertificateException or any other IOException gives (null, true) with code 50. Algorithm,
	 * key store and key management errors give (null, true) and leave code at 0.
	 */
	private SslConfig createSslConfig()
	  {
		try
	    {
	      code = 0;
	      Logger2.logMessage(StringTable.lazyString218.getValue());
	      ByteArrayInputStream keyStoreInputStream = new ByteArrayInputStream(keyStoreData);
	      KeyStore keyStore = KeyStore.getInstance(StringTable.lazyString098.getValue());
	      keyStore.load(keyStoreInputStream, getKeyStorePassword());
	      KeyManagerFactory certKeyMgr = KeyManagerFactory.getInstance(StringTable.lazyString089.getValue());
	      certKeyMgr.init(keyStore, getKeyStorePassword());
	      KeyManager[] km = certKeyMgr.getKeyManagers();
	      SSLSocketFactory socketFactory = new TlsSocketFactory(km, tlsProtocols);
	      return new SslConfig(socketFactory, true);
	    }
	    catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e)
	    {
	    }
	    catch (CertificateException e) {
	      Logger2.logMessage(StringTable.lazyString219.getValue());
	      Logger2.logMessage(e.toString());
	      code = 50;
	    }
	    catch (UnrecoverableKeyException e) {
	      Logger2.logMessage(StringTable.lazyString220.getValue() + e);
	      code = 50;
	      return  new SslConfig(null, false);
	    }
	    catch (IOException e) {
	      String exception = e.getMessage();
	      code = 50;
	      if ((exception != null) && (exception.contains(StringTable.lazyString217.getValue())))
	      {
	        Logger2.logMessage(StringTable.lazyString220.getValue() + e);

	        return new SslConfig(null, false);
	      }

	    }
	    return new SslConfig(null, true);
	  }
	
	/**
	 * Validates the server chain against the system trust store, logs each certificate's key hash
	 * with its subject, and returns at the first pinned match. No match, or any error including a
	 * failed trust check, raises SSLPeerUnverifiedException, which performRequest maps to 52.
	 */
	private void verifyPinnedCertificates()
		      throws SSLPeerUnverifiedException
		  {
		    try
		    {
		      MessageDigest md = MessageDigest.getInstance(StringTable.lazyString086.getValue());
		      MessageDigest digest = md;
		      for (X509Certificate certificate : getCertificateChain())
		      {
		        String publicKeyBase64 = Base64.encodeToString(certificate.getPublicKey().getEncoded(), 2);

		        if (publicKeyBase64.lastIndexOf(StringTable.lazyString088.getValue()) > 0)
		        {
		        	publicKeyBase64 = publicKeyBase64.substring(publicKeyBase64.lastIndexOf(StringTable.lazyString088.getValue()));
		        }
		        String pubicKeyHash = EncodingUtils.toHexString(digest.digest(publicKeyBase64.getBytes(StringTable.lazyString087.getValue()))).toUpperCase();

		        Logger2.logMessage(StringTable.lazyString221.getValue() + pubicKeyHash + " : " + certificate.getSubjectX500Principal().toString());
		        if (pinnedHashes.contains(pubicKeyHash))
		        {
		          Logger2.logMessage(StringTable.lazyString222.getValue());

		          return;
		        }
		      }
		    }
		    catch (Exception e)
		    {
		      throw new SSLPeerUnverifiedException(e.getLocalizedMessage());
		    }
		    throw new SSLPeerUnverifiedException(StringTable.lazyString223.getValue());
		  }

	/**
	 * Copies the server certificates into an X509Certificate array and checks them with the
	 * host-aware trust manager, using the auth type from the table; a CertificateException is
	 * rethrown as SSLException.
	 */
	private List<X509Certificate> getCertificateChain()
		      throws KeyStoreException, NoSuchAlgorithmException, SSLException
		  {
		    Certificate[] tmp = ((HttpsURLConnection)connection).getServerCertificates();
		    X509Certificate[] x509Certificates = (X509Certificate[])Arrays.copyOf(tmp, tmp.length, X509Certificate[].class);
		    String host = connection.getURL().getHost();
		    try
		    {
		      return getTrustManagerExtensions().checkServerTrusted(x509Certificates, StringTable.lazyString103.getValue(), host);
		    } catch (CertificateException e) {
		    	throw new SSLException(e);
		    }
		  }

	/**
	 * Only HTTPS connections are checked; a plain HTTP connection passes even when pins are set.
	 */
	private void verifyPinsIfNeeded() throws SSLPeerUnverifiedException {
	    if ((pinnedHashes != null) && (!pinnedHashes.isEmpty()))
	    {
	      if (connection instanceof HttpsURLConnection) {
	          verifyPinnedCertificates();         
	      }
	    }
	  }
	/**
	 * Produces "name=v1,v2 " for each header, with a trailing space; a null status-line key
	 * appears as "null" through string concatenation.
	 */
	@Override
	  public String getDataStr()
	  {
	    String Params = "";
	    if (connection != null)
	    {
	      Map<String, List<String>> headerFields = connection.getHeaderFields();
	      if (headerFields != null)
	      {
	        for (Map.Entry<String, List<String>> entry : headerFields.entrySet())
	        {
	          List<String> headersList = entry.getValue();
	          String headerName = entry.getKey();
	          String headers = "";
	          Iterator<String> iterator = headersList.iterator();
	          while (iterator.hasNext())
	          {
	            String str = iterator.next();
	            headers += str;
	            headers += ",";
	          }
	          if (headers.length() > 0)
	          {
	            headers = headers.substring(0, headers.length() -1);
	          }
	          Params += headerName;
	          Params += "=";
	          Params += headers;
	          Params += " ";
	        }
	      }
	    }

	    return Params;
	  }

	  /**
	   * The flag is set first so the remaining checks in performRequest stop it before connecting;
	   * the disconnect under lock reaches whichever connection is current during the 407 swap.
	   */
	  public void cancel()
	  {
	    cancelled = true;
	    synchronized (lock)
	    {
	      if (connection != null)
	      {
	        connection.disconnect();
	      }
	    }
	  }


}
