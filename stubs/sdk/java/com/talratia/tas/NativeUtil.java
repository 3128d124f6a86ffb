// Stand-in for the fraud SDK's native preparation step, not the library: it only checks that the app has a private files folder for the library's data.
package com.talratia.tas;

import android.content.Context;

final class NativeUtil {
  private NativeUtil() {
  }

  /** 0 when the app's files folder is available, -1 otherwise. */
  static int prepareNative(Context context, boolean suppressLogs) {
    return context != null && context.getFilesDir() != null ? 0 : -1;
  }
}
