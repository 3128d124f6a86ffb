/*
 * Holds one non-final static string naming the AccountsViewModel class by its fully qualified
 * name.
 */
package com.meldenia.coopdashboard.accounts;

public final class AccountsGeneratedNames {
  public static String generatedClassName = "com.meldenia.coopdashboard.accounts.AccountsViewModel";
}
