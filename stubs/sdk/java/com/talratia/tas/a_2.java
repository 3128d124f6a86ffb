// Stand-in for the fraud SDK's public initialiser (obfuscated name kept), not the SDK: it hands the call to atasImpl, whose native-library stand-in refuses every licence.
package com.talratia.tas;

import android.content.Context;

public class a_2 {
  private a_2() {
  }

  /**
   * Initialises the SDK for the given client. The answer is the native library's result code:
   * with the stand-in library this is always {@link TasDefs#TAS_RESULT_UNAUTHORIZED} (-8), or an
   * earlier setup error, and the SDK stays uninitialised.
   */
  public static int a(Context context, TAS_CLIENT_INFO clientInfo, int callbackFlags, int initFlags) {
    return atasImpl.TasInitializeImpl(context, clientInfo, callbackFlags, true, null, initFlags);
  }
}
