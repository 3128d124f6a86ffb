/*
 * isEnabled takes no input and unconditionally returns true, so every caller sees the gate as
 * open.
 */
package app.injection2;

public final class FeatureGate {
    public static boolean isEnabled() {
        return true;
    }
}
