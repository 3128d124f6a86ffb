/*
 * Exposes one static string key, equal in value to HiltTags.KEY.
 */
package account.locked;

public final class HiltKeys {
    public static String KEY = "account.locked.NewAccountLockedStrings";
}
