// Stand-in for the fraud SDK's callback interfaces, not the SDK: only the logger interface type that atasImpl names.
package com.talratia.tas;

public final class TasCallbacks {
  private TasCallbacks() {
  }

  public interface LoggerCallbackInterface {
  }
}
