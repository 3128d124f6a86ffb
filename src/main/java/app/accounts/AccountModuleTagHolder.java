/*
 * Keeps a public, reassignable static tag string for other code to read.
 */
package app.accounts;

public final class AccountModuleTagHolder {
  public static String tag = "app.accounts.AccountDetailsViewModel";
}
