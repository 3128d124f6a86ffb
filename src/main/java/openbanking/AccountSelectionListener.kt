package openbanking

import android.content.Context
import com.meldenia.cooprest.models.response.Account

/** Told which of the eligible accounts the customer chose to pay from on the open-banking account picker. */
interface AccountSelectionListener {
    fun onAccountSelected(context: Context, selectedAccount: Account, eligibleAccounts: List<Account>)
}
