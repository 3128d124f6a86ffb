/*
 * Holds four string fields of client information with getters and setters; nothing is validated,
 * and the no-argument constructor leaves every field null.
 */
package com.talratia.tas;

public class TAS_CLIENT_INFO {
  private String clientId;
  private String vendorId;
  private String comment;
  private String clientKey;

  public TAS_CLIENT_INFO() {
  }

  public String getClientId() {
    return clientId;
  }
  
  public String getClientKey() {
  	return clientKey;
  }
  
  public String getComment() {
    return comment;
  }

  public String getVendorId() {
    return vendorId;
  }
  
  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public void setClientKey(String clientKey) {
    this.clientKey = clientKey;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public void setVendorId(String vendorId) {
  	this.vendorId = vendorId;
  }
  
}
