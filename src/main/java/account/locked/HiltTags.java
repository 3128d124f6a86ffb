/*
 * Exposes one static string key, equal in value to HiltKeys.KEY.
 */
package account.locked;

public final class HiltTags {
    public static String KEY = "account.locked.NewAccountLockedStrings";
}
