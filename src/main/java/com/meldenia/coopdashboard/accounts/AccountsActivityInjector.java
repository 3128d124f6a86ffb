/*
 * Declares the single injection hook that HiltAccountsActivity calls with an AccountsActivity.
 */
package com.meldenia.coopdashboard.accounts;

public interface AccountsActivityInjector {
  void injectAccountsActivity(AccountsActivity activity);
}
