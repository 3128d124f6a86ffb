package com.talratia.tas;

public class TAS_OBJECT_REF {

  /**
   * Single-element array holding the handle; handed out by rawArray().
   */
  private long[] handle;
  
  public TAS_OBJECT_REF() {
    handle = new long[1];
    handle[0] = 0;
  }
  
  /**
   * Each call wraps the current handle in a new TAS_OBJECT; it is 0 until written.
   */
  public TAS_OBJECT get_value() {
    return new TAS_OBJECT(handle[0]);
  }
  
  protected long[] rawArray() {
    return this.handle;
  }
}
