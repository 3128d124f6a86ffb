/*
 * Keeps the account list and the open-banking responses for an account picker. It filters the
 * consent's beneficiary account out of the displayed list and maps a tapped display model back to
 * its Account before passing it to the listener. The caller fills accounts, consentsResponse and
 * listener first: the beneficiary filter reads consentsResponse, and a click only reaches the
 * listener if one is set.
 */
package app.openbanking

import account.callbacks.toAccountModel
import android.view.View
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel
import openbanking.AccountSelectionListener

class AccountPickerViewModel(val assets: AccountPickerStrings) : ConsentRedirectionViewModel(){
    /**
     * Time of the last accepted click in epoch milliseconds; the starting value of 0 lets the
     * first click through.
     */
    private var lastClickTime: Long = 0
    var accounts: ArrayList<Account> = ArrayList()
    var consentsResponse: GetConsentsResModel? = null
    var accountsResponse: OBGetAccountsResModel? = null
    var listener: AccountSelectionListener? = null
    var continueEnabled:Boolean? = false

    // Leaves out the consent's beneficiary account
    fun excludeBeneficiary(filteredAccounts: List<Account>): List<AccountModel> {
        // If consentsResponse or its beneficiary is null, both keys are null and only accounts
        // whose own fields equal null are dropped.
        val accountNumber = consentsResponse?.beneficiary?.accountNumber
        val sortCode = consentsResponse?.beneficiary?.sortCode
        val filter = filteredAccounts.filterNot {
            it.identifier.accountNumber == accountNumber && it.identifier.sortCode == sortCode
        }
       return filter.map { it.toAccountModel() }
    }
    fun findAccount(accountModel: AccountModel): Account? {
        for (account in accounts) {
            // A match needs sort code, account number and account type to agree; the first match
            // in list order wins.
            if (account.identifier.sortCode == accountModel.sortCode && account.identifier.accountNumber == accountModel.accountNumber && account.identifier.accountType == accountModel.accountTypeCode) {
                return account
            }
        }
        return null
    }
    fun onAccountClick(view: View, accountModel: AccountModel) {
        // Ignores clicks that come within a second of the previous one
        if (System.currentTimeMillis() - lastClickTime >= 1000) {
            lastClickTime = System.currentTimeMillis()
            val account = findAccount(accountModel)
            account?.let {
                listener?.onAccountSelected(
                    view.context, it, accounts
                )
            }
        }
    }

    companion object
}
