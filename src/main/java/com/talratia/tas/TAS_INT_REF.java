package com.talratia.tas;

public class TAS_INT_REF {
  
  /**
   * Single-element array holding the value; handed out by rawArray().
   */
  private int[] value;
  
  public TAS_INT_REF() {
    value = new int[1];
    value[0] = 0;
  }
  
  /**
   * Reads whatever was last written to index 0 through rawArray().
   */
  public int get_value() {
    return value[0];
  }
  
  protected int[] rawArray() {
    return value;
  }
}
