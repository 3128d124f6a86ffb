/*
 * Provides PaymentConsentMessages to the ViewModelProvider and keeps the constructor data until
 * the provider requests an instance.
 */
package app.moneytext

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel
import java.util.ArrayList

class PaymentConsentViewModelFactory(
    private val context: Context,
    private val obAccounts: OBGetAccountsResModel?,
    private val consents: GetConsentsResModel?,
    private val account: Account?,
    private val eligibleAccounts: ArrayList<Account>
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Builds a new MoveMoneyStrings from the held context on every create call.
        val assets = MoveMoneyStrings(context)
        // Ignores modelClass and always builds PaymentConsentMessages, then casts it to T; the
        // suppressed unchecked cast relies on callers requesting only that type.
        return PaymentConsentMessages(assets, obAccounts, consents, account, eligibleAccounts) as T
    }
}
