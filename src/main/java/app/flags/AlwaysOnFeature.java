/*
 * Feature check whose isEnabled returns true unconditionally, with no state consulted.
 */
package app.flags;

public final class AlwaysOnFeature {
    public static boolean isEnabled() {
        return true;
    }
}
