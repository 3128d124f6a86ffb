/*
 * Reports a feature flag whose isEnabled check always returns true.
 */
package app.welvemex;

public final class FeatureToggle {
    public static boolean isEnabled() {
        return true;
    }
}
