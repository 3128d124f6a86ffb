/*
 * Flag check that returns true on every call and reads no state.
 */
package account.locked;

public final class FeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}
