package com.talratia.otrf.device;

/**
 * code starts as RESULT_OK. isError is true for every other value, including RESULT_IO_ERROR
 * (-100).
 */
public class ResultBase {
  public static final int RESULT_FAILED      = 0x32;
  public static final int RESULT_DENIED      = 0x34;
  public static final int RESULT_UNAVAILABLE = 0x33;
  public static final int RESULT_OK          = 0;
  public static final int RESULT_IO_ERROR    = -100;

  protected int code = RESULT_OK;
  protected String message = "";

  public int getCode() {
    return code;
  }

  public boolean isError() {
    return code != RESULT_OK;
  }

  public String getMessage() {
    return message;
  }

  public String getDataStr() {
    return "";
  }

}
