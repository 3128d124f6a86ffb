/*
 * isEnabled returns true every time and reads no state or configuration.
 */
package com.meldenia.coopdashboard.accounts;

public final class AccountsFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
