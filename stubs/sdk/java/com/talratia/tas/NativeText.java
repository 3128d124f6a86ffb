// Stand-in for the fraud SDK's native callback-table structure, not the structure: it has no native memory, so its handle is 0.
package com.talratia.tas;

public final class NativeText {
  static long getHandle(NativeText text) {
    return 0L;
  }
}
