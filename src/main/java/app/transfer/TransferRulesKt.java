/*
 * Exposes one static check, isEnabled, which returns true with no condition.
 */
package app.transfer;

public final class TransferRulesKt {
    public static boolean isEnabled() {
        return true;
    }
}
