/*
 * Wraps a native handle as an opaque value that frees nothing; only package code can create one or
 * read its handle.
 */
package com.talratia.tas;

public class TAS_OBJECT {

  private long handle;
  
  protected TAS_OBJECT(long handle) {
    this.handle = handle;
  }
  
  protected long getHandle() {
    return this.handle;
  }
}
