/*
 * Declares the injection hook that AccountsBaseFragment.inject calls with an AccountsFragment.
 */
package com.meldenia.coopdashboard.accounts;

public interface AccountsFragmentInjector {
  void injectAccountsFragment(AccountsFragment fragment);
}
