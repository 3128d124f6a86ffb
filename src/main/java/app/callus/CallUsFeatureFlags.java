/*
 * Feature check for call-us, where isEnabled always returns true.
 */
package app.callus;

public final class CallUsFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
