/*
 * Exposes a single switch whose isEnabled check always returns true.
 */
package app.accounts;

public final class AccountFragmentFlags {
  public static boolean isEnabled() {
    return true;
  }
}
