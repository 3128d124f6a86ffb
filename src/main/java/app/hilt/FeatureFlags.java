/*
 * Reports the flag as enabled unconditionally; isEnabled always returns true.
 */
package app.hilt;

public final class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
