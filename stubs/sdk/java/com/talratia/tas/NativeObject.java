// Stand-in for the fraud SDK's native logger-context structure, not the structure: it has no native memory, so its handle is 0.
package com.talratia.tas;

final class NativeObject {
  static long getHandle(NativeObject object) {
    return 0L;
  }
}
