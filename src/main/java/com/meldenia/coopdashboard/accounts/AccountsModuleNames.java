/*
 * Holds one non-final static string with the same class name as AccountsGeneratedNames.
 */
package com.meldenia.coopdashboard.accounts;

public final class AccountsModuleNames {
  public static String moduleClassName = "com.meldenia.coopdashboard.accounts.AccountsViewModel";
}
