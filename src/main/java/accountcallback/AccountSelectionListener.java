/*
 * Callback interface through which a chosen Account is handed to a listener.
 */
package accountcallback;

import com.meldenia.cooprest.models.response.Account;

public interface AccountSelectionListener {
    void onAccountSelected(Account account);
}
