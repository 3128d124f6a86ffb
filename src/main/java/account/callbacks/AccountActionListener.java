/*
 * Callback that receives a context and the account model it concerns.
 */
package account.callbacks;

import android.content.Context;

import com.meldenia.coopcore.model.AccountModel;

public interface AccountActionListener {
    void onAccountAction(Context context, AccountModel account);
}
