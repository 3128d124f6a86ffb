/*
 * Exposes one switch; isEnabled returns true on every call.
 */
package app.bottomsheet;

public final class FeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
