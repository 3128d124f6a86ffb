/*
 * Exposes one static flag check, isEnabled, which always returns true.
 */
package app.about;

public final class FeatureFlags {
   public static boolean isEnabled() {
      return true;
   }
}
