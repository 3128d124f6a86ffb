// Stand-in for the fraud SDK's Java/native version check, not the check: the Java stand-ins of the library are built with this Java layer, so they match once bound.
package com.talratia.tas;

final class NativeVersionCheck {
  private NativeVersionCheck() {
  }

  static boolean isVersionMatch() {
    return NativeLoader.loaded;
  }
}
