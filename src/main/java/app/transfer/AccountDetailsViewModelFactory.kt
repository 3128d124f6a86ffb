/*
 * Builds an AccountDetailsTypeDateViewModel for one account and wires it to three repositories.
 * Each repository gets its own network data source over the API service from ApiServiceHolder.
 * Before building, create decides how the credit-card repository identifies the account. If
 * AccountDetailsUtils reports credit-card payment details, it uses an IDModel of the identifier's
 * type and raw value. Otherwise it uses the domestic account fields. Whatever modelClass asks for,
 * the same view model comes back, cast to T.
 */
package app.transfer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.accountbalance.AccountBalanceNetworkDataSource
import app.accountbalance.AccountBalanceRepository
import app.creditcard.data.CreditCardTransactionsRepository
import app.creditcard.data.CreditCardTransactionsNetworkDataSource
import app.transactions.SearchDomesticTransactionsNetworkDataSource
import app.transactions.SearchDomesticTransactionsRepository
import com.meldenia.coopdashboard.accounts.accountDetailsTypeDate.AccountDetailsTypeDateViewModel
import com.meldenia.coopdashboard.accounts.accountDetailsWithSearch.AccountDetailsUtils
import com.meldenia.cooprest.models.request.IDModel
import com.meldenia.cooprest.models.response.Account

class AccountDetailsViewModelFactory(
    private val context: Context,
    private val account: Account?
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val identifier: String?
        val idModel = if (account != null && AccountDetailsUtils.isCreditCardPaymentDetails(
                context,
                account!!
            )
        ) {
            // On this branch the account's identifier must be non-null, or the !! throws a
            // NullPointerException.
            identifier = account!!.identifier!!._type
            val idValue = account!!.identifier!!.rawIdValue
            IDModel(
                type = identifier,
                rawIdValue = idValue
            )
        } else {
            // When account is null, every field of this IDModel is null.
            identifier = account?.accountID?._domestictype
            IDModel(
                domesticType = identifier,
                sortCode = account?.accountID?.sortCode,
                accountNumber = account?.accountID?.accountNumber,
                accountType = account?.accountID?.accountType
            )
        }

        return AccountDetailsTypeDateViewModel(
            context,
            account,
            matchesAccountType(),
            SearchDomesticTransactionsRepository(
                SearchDomesticTransactionsNetworkDataSource(
                    context,
                    ApiServiceHolder().getApiService()
                )
            ),
            AccountBalanceRepository(
                AccountBalanceNetworkDataSource(context, ApiServiceHolder().getApiService())
            ),
            CreditCardTransactionsRepository(
                CreditCardTransactionsNetworkDataSource(context, ApiServiceHolder().getApiService()),
                idModel
            )
        ) as T
    }

    /**
     * A null account or field turns into the text "null" through toString, and that text is what
     * isMortgage receives.
     */
    private fun matchesAccountType(): Boolean {
        return AccountDetailsUtils.isMortgage(
            account?.accountID?._domestictype.toString(),
            account?.identifier?._type.toString()
        )
    }
}
