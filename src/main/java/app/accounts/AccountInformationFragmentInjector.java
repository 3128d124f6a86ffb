/*
 * Injection entry point reached through the fragment's component to fill an
 * AccountInformationFragment.
 */
package app.accounts;

import com.meldenia.coopdashboard.accounts.account_information.AccountInformationFragment;

public interface AccountInformationFragmentInjector {
  void injectFragment(AccountInformationFragment fragment);
}
