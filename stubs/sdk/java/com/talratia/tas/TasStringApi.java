// Stand-in for the fraud SDK's native start entry point (callbacks given as a string), not the library: it authorises no licence, so starting always answers TAS_RESULT_UNAUTHORIZED (-8).
package com.talratia.tas;

final class TasStringApi implements TasDefs {
  private TasStringApi() {
  }

  static int start(long recordHandle, NativeRecord record, int callbackFlags, NativeItem[] items, int size,
      String callbacks, int initFlags) {
    if (record == null || items == null || size != items.length) {
      return TAS_RESULT_WRONG_ARGUMENTS;
    }
    return TAS_RESULT_UNAUTHORIZED;
  }
}
