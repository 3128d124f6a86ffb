/*
 * Injection contract that InjectedFragment casts its generated component to, in order to fill a
 * fragment's fields.
 */
package account.locked;

import com.meldenia.coopauthentication.registration.account_locked.AccountLockedSimSwapFragment;

public interface AccountLockedInjector {
    void inject(AccountLockedSimSwapFragment fragment);
}
