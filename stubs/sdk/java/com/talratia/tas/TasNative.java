// Stand-in for the fraud SDK's native library entry points for start-up, not the library: it authorises no licence, so initialising or registering a client always answers TAS_RESULT_UNAUTHORIZED (-8).
package com.talratia.tas;

final class TasNative implements TasDefs {
  private TasNative() {
  }

  /**
   * Checks the arguments, then the licence in {@code record}. No licence is ever authorised, so
   * the library stays uninitialised.
   */
  static int initialize(long recordHandle, NativeRecord record, long callbacksHandle, NativeText callbacks,
      int callbackFlags, NativeItem[] items, int size, int initFlags) {
    if (record == null || items == null || size != items.length) {
      return TAS_RESULT_WRONG_ARGUMENTS;
    }
    return TAS_RESULT_UNAUTHORIZED;
  }

  /** Registering a client needs an authorised licence, which the stand-in never grants. */
  static int register(long recordHandle, NativeRecord record, int flags) {
    if (record == null) {
      return TAS_RESULT_WRONG_ARGUMENTS;
    }
    return TAS_RESULT_UNAUTHORIZED;
  }

  /** The stand-in library writes no log lines of its own, so any logger is accepted. */
  static int initLogger(long loggerHandle, long userData) {
    return TAS_RESULT_SUCCESS;
  }
}
