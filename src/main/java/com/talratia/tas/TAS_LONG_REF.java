package com.talratia.tas;

public class TAS_LONG_REF {

  /**
   * Single-element array holding the value; handed out by rawArray().
   */
  private long[] value;
  
  public TAS_LONG_REF() {
    value = new long[1];
    value[0] = 0;
  }
  
  public long get_value() {
    return value[0];
  }
  
  protected long[] rawArray() {
    return value;
  }
  
  /**
   * Index 0 is shared with rawArray(), so set_value and raw writes see each other.
   */
  public void set_value(long value) {
    this.value[0] = value;
  }
}
