package com.talratia.tas;

public class TAS_STRING_REF {

  /**
   * Buffer holding the value; changed in place by set_value().
   */
  private StringBuffer buffer;
  
  public TAS_STRING_REF() {
    buffer = new StringBuffer();
  }
  
  public String get_value() {
    return buffer.toString();
  }
  
  protected StringBuffer getBuffer() {
    return this.buffer;
  }
  
  /**
   * A null argument stores the text "null", as StringBuffer.append does.
   */
  public void set_value(String str) {
    buffer.delete(0, buffer.length());
    buffer.append(str);
  }
}
