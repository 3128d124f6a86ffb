// Stand-in for the fraud SDK's native start-parameter item, not the structure: a flags value and an object held in Java.
package com.talratia.tas;

final class NativeItem {
  int flags;
  TAS_OBJECT object;

  void setFlags(int flags) {
    this.flags = flags;
  }

  void setObject(TAS_OBJECT object) {
    this.object = object;
  }
}
