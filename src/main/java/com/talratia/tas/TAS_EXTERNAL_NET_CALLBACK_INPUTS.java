/*
 * Holds the inputs of one HTTP request: URL, method, body, timeouts, redirect and
 * client-certificate flags, HTTP version and headers. The first constructor takes the version as
 * an int code and starts an empty HashMap, which addHeadersStrToMap then fills from JSON text. The
 * second takes the enum and the caller's header map as they are. Getters return the stored
 * references, so changes to the body array or header map are shared with callers.
 */
package com.talratia.tas;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Input parameters for the HTTP request as received in the external networking
 * library of the product.
 */
public class TAS_EXTERNAL_NET_CALLBACK_INPUTS {
  
  /**
   * Codes 0 and 1 match the cases in parseHttpVersion.
   */
  public static enum HTTP_VERSION {
    VER_1_0(0),
    VER_1_1(1);
    
    private int numVal;
    
    private HTTP_VERSION(int num) {
      this.numVal = num;
    }
    
    public int getNumVal() {
      return numVal;
    }
  }

  private byte[] body;
  private int connectionTimeout;
  private Map<String, String> headers;
  private HTTP_VERSION httpVersion;
  private String method;
  private int requestTimeout;
  private String url;
  private boolean useAutoRedirect;
  private boolean useClientCertificate;

  /**
   * The int version goes through parseHttpVersion, so any code gives a non-null version.
   */
  public TAS_EXTERNAL_NET_CALLBACK_INPUTS(String url,
      String method, byte[] body, int connectionTimeout, 
      int requestTimeout, boolean useAutoRedirect,
      int httpVersion, boolean useClientCertificate) {
    this.url = url;
    this.method = method;
    this.body = body;
    this.connectionTimeout = connectionTimeout;
    this.requestTimeout = requestTimeout;
    this.useAutoRedirect = useAutoRedirect;
    this.httpVersion = parseHttpVersion(httpVersion);
    this.useClientCertificate = useClientCertificate;
    this.headers = new HashMap<String, String>();
  }

  /**
   * The header map is stored as given, so addHeadersStrToMap writes into the caller's map, and
   * that map must accept puts.
   */
  public TAS_EXTERNAL_NET_CALLBACK_INPUTS(String url,
      String method, byte[] body, int connectionTimeout, 
      int requestTimeout, boolean useAutoRedirect, 
      HTTP_VERSION httpVersion, boolean useClientCertificate,
      Map<String, String> headers) {
    this.url = url;
    this.method = method;
    this.body = body;
    this.connectionTimeout = connectionTimeout;
    this.requestTimeout = requestTimeout;
    this.useAutoRedirect = useAutoRedirect;
    this.httpVersion = httpVersion;
    this.useClientCertificate = useClientCertificate;
    this.headers = headers;
  }
  
  /**
   * The text must be a JSON object whose values are strings: {"Accept":"text/html"} adds Accept
   * mapped to text/html, replacing any earlier value for that key. Text that cannot be parsed
   * returns false and leaves the map unchanged. A value that is not a string throws
   * ClassCastException, which is not caught here.
   */
  public boolean addHeadersStrToMap(String headersStr) {
    try {
      // convert String to JSON Object
      JSONObject headersJSON = new JSONObject(headersStr);
      // Iterate over the JSON object,
      Iterator<?> keys = headersJSON.keys();
      while( keys.hasNext() ) {
        String key = (String)keys.next();
        String value = (String)headersJSON.get(key);
        headers.put(key, value);
      }
      return true;
    }
    catch (JSONException e) {
      return false;
    }
  }

  public byte[] getBody() {
    return body;
  }

  public int getConnectionTimeout() {
    return connectionTimeout;
  }

  public Map<String, String> getHeaders() {
    return headers;
  }

  public HTTP_VERSION getHttpVersion() {
    return httpVersion;
  }
  
  /**
   * Needs a non-null version; the enum constructor stores whatever it is given.
   */
  public int getHttpVersionNum() {
    return httpVersion.getNumVal();
  }
  
  public String getMethod() {
    return method;
  }

  public int getRequestTimeout() {
    return requestTimeout;
  }

  public String getUrl() {
	return url;
  }
  
  public boolean getUseAutoRedirect() {
	return useAutoRedirect;
  }
  
  public boolean getUseClientCertificate() {
    return useClientCertificate;
  }

  /**
   * Package-private. Codes 2 or -1 also fall to the default and give VER_1_1.
   */
  HTTP_VERSION parseHttpVersion(int num) {
	switch (num) {
      case 0:
        return HTTP_VERSION.VER_1_0;
      
      case 1:
    	return HTTP_VERSION.VER_1_1;
       
      default:
    	// 1.1 would be the default if no version has been provided.
    	return HTTP_VERSION.VER_1_1;
    }
  }
}
