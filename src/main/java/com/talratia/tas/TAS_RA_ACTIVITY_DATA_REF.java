package com.talratia.tas;

public class TAS_RA_ACTIVITY_DATA_REF {

  /**
   * Single-element array holding the handle; handed out by rawArray().
   */
  private long[] handle;
  
  public TAS_RA_ACTIVITY_DATA_REF() {
    handle = new long[1];
    handle[0] = 0;
  }
  
  /**
   * Each call wraps the current index-0 handle in a new object; it is 0 until written.
   */
  public TAS_RA_ACTIVITY_DATA get_value() {
    return new TAS_RA_ACTIVITY_DATA(handle[0]);
  }
  
  protected long[] rawArray() {
    return this.handle;
  }
}
