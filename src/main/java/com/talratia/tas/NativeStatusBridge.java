/*
 * Declares static native entry points overloaded on the names b, h and o, plus package-private
 * wrappers. Each wrapper passes its arguments unchanged to one of those overloads and returns its
 * result. No Java state is kept; handles travel as plain long values.
 */
package com.talratia.tas;

/**
 * Native JNI bridge for status/object queries into the TAS runtime.
 */
public class NativeStatusBridge {

  public static final native int b(long nativeHandle, TAS_STATUS_INFO statusInfo);

  public static final native int b(String objectName);

  public static final native int h(long nativeHandle, TAS_STATUS_INFO statusInfo);

  public static final native int h(String objectName);

  public static final native void h(long nativeHandle, TAS_STATUS_INFO statusInfo, int severity);

  public static final native int o();

  public static final native int o(long nativeHandle, TAS_STATUS_INFO statusInfo);

  public static final native int o(String objectName);

  public static final native long o(int resultCode);

  public static final native void o(long nativeHandle);

  public static final native void o(long nativeHandle, TAS_STATUS_INFO statusInfo, int severity);

  /**
   * Java picks the o(int) overload here by the int argument type, and the long it returns is
   * handed back untouched.
   */
  static long openStatusHandle(int count) {
    return o(count);
  }

  static void closeStatusHandle(long nativeHandle) {
    o(nativeHandle);
  }

  static int readStatusByHandle(long nativeHandle, TAS_STATUS_INFO statusInfo) {
    return h(nativeHandle, statusInfo);
  }

  static int queryStatusByHandle(long nativeHandle, TAS_STATUS_INFO statusInfo) {
    return o(nativeHandle, statusInfo);
  }

  /**
   * The three-argument h overload is chosen, so value arrives in the parameter that the native
   * declaration calls severity.
   */
  static void writeStatusByHandle(long nativeHandle, TAS_STATUS_INFO statusInfo, int value) {
    h(nativeHandle, statusInfo, value);
  }

  /**
   * Same shape as writeStatusByHandle, but it goes to the three-argument o overload instead of h.
   */
  static void setStatusByHandle(long nativeHandle, TAS_STATUS_INFO statusInfo, int value) {
    o(nativeHandle, statusInfo, value);
  }
}
