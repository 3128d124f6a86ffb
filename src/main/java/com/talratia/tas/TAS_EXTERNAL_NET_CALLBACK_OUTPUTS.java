/*
 * Holds the result of one HTTP request: response and error bodies, headers, status code, and an
 * internal error code with its text. The no-argument constructor starts from an empty result for
 * setters to fill: null bodies, an empty HashMap, code 0, ERR_NONE and an empty string.
 * getHeadersStr turns the header map into JSON text.
 */
package com.talratia.tas;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Output parameters for the HTTP request as set in the external networking
 * library of the product.
 */
public class TAS_EXTERNAL_NET_CALLBACK_OUTPUTS {
  /**
   * getNumVal gives the codes 0, 1 and 2 in declaration order.
   */
  public static enum INTERNAL_ERROR_CODE {
    ERR_NONE(0),
    TIMEOUT(1),
    GENERAL_ERR(2);
    
    private int numVal;
    
    private INTERNAL_ERROR_CODE(int num) {
      this.numVal = num;
    }
    
    public int getNumVal() {
      return numVal;
    }
  }

  private byte[] body;
  private byte[] errorBody;
  private Map<String, String> headers;
  private int httpCode;
  private INTERNAL_ERROR_CODE internalErrorCode;
  private String internalErrorStr;

  /**
   * Every argument is stored as given; headers may be null, which setHeader and getHeadersStr both
   * tolerate.
   */
  public TAS_EXTERNAL_NET_CALLBACK_OUTPUTS(byte[] body, byte[] errorBody,
      Map<String, String> headers,int httpCode, 
      INTERNAL_ERROR_CODE internalErrorCode,String internalErrorStr) {
    this.body = body;
    this.errorBody = errorBody;
    this.headers = headers;
    this.httpCode = httpCode;
    this.internalErrorCode = internalErrorCode;
    this.internalErrorStr = internalErrorStr;
  }
  
  public TAS_EXTERNAL_NET_CALLBACK_OUTPUTS() {
    this.body = null;
    this.errorBody = null;
    this.headers = new HashMap<String, String>();
    this.httpCode = 0;
    this.internalErrorCode = INTERNAL_ERROR_CODE.ERR_NONE;
    this.internalErrorStr = "";
  }

  public byte[] getBody() {
    return body;
  }
 
  public byte[] getErrorBody() {
    return errorBody;
  }

  public Map<String, String> getHeaders() {
    return headers;
  }
  
  /**
   * An empty map gives "", a null map gives "N/A" through the caught exception, and otherwise the
   * JSON text, such as {"Content-Type":"text/plain"}.
   */
  public String getHeadersStr() {
    String headersStr;
    try {
      if (headers.isEmpty() || headers == null) {
        headersStr = "";
      }
      else {
        // Change map into JSON object before returning.
        JSONObject headersJSON = new JSONObject(headers);
        headersStr = headersJSON.toString();
      }
    }
    catch (NullPointerException e) {
      headersStr = "N/A";
    }
    return headersStr;
  }   

  public int getHttpCode() {
    return httpCode;
  }

  public INTERNAL_ERROR_CODE getInternalErrorCode() {
    return internalErrorCode;
  }
  
  /**
   * Needs a non-null error code; the full constructor and the setter store whatever they are
   * given.
   */
  public int getInternalErrorCodeNum() {
    return internalErrorCode.getNumVal();
  }

  public String getInternalErrorStr() {
    return internalErrorStr;
  }
  
  public void setBody(byte[] body) {
    this.body = body;
  }
  
  public void setErrorBody(byte[] errorBody) {
    this.errorBody = errorBody;
  }
  
  /**
   * Creates the map on first use. A pair with a null name or value is dropped without notice.
   */
  public void setHeader(String header, String value) {
    if (headers == null) {
      headers = new HashMap<String, String>();  
    }
    if (header != null && value != null) {
      headers.put(header, value);
    } 
  }
  
  /**
   * The map is stored without copying, so removing the null key also changes the caller's map. A
   * null argument throws NullPointerException at containsKey.
   */
  public void setHeaders(Map<String, String> headers) {
    this.headers = headers;
    // In case headers have an unexpected null header name key,
    // remove it.
    if (this.headers.containsKey(null)){
      this.headers.remove(null);
    }
  }
  
  public void setHttpCode(int httpCode) {
    this.httpCode = httpCode;
  }
  
  public void setInternalErrorCode(INTERNAL_ERROR_CODE internalErrorCode) {
    this.internalErrorCode = internalErrorCode;
  }
  
  public void setInternalErrorStr(String internalErrorStr) {
    this.internalErrorStr = internalErrorStr;
  }
}
