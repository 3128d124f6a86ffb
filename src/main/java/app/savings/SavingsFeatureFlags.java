/*
 * Feature check for savings, where isEnabled always returns true.
 */
package app.savings;

public final class SavingsFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
