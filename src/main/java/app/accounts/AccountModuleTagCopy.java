/*
 * Holds a public static tag string that other code can read or reassign.
 */
package app.accounts;

public final class AccountModuleTagCopy {
  public static String tag = "hd.j";
}
