/*
 * Rollout check that returns true on every call and reads no state.
 */
package branovik;

public final class RolloutFlag {
    public static boolean isEnabled() {
        return true;
    }
}
