/*
 * Builds AccountDetailsWithSearchViewModel by hand for a possibly null account. It picks the
 * identifier used for credit card requests, wires three network data sources into their
 * repositories, and marks mortgage accounts so the view model loads recent transactions only.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsWithSearch

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.accountbalance.AccountBalanceNetworkDataSource
import app.accountbalance.AccountBalanceRepository
import app.api.ApiServiceHolder
import app.creditcard.data.CreditCardTransactionsRepository
import app.creditcard.data.CreditCardTransactionsNetworkDataSource
import app.transactions.SearchDomesticTransactionsNetworkDataSource
import app.transactions.SearchDomesticTransactionsRepository
import com.meldenia.cooprest.models.request.IDModel
import com.meldenia.cooprest.models.response.Account

class AccountDetailsViewModelFactory(
    private val context: Context,
    private val account: Account?
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accounts whose summary rules resolve to credit card payment details are identified by
        // identifier type and raw id. All others, including a null account, use the accountID
        // fields, which are all null when the account is null.
        val idModel: IDModel = if (account != null && AccountDetailsUtils.isCreditCardPaymentDetails(context, account)) {
            IDModel(type = account.identifier.get_type(), rawIdValue = account.identifier.rawIdValue)
        } else {
            IDModel(
                domesticType = account?.accountID?.get_domestictype(),
                sortCode = account?.accountID?.sortCode,
                accountNumber = account?.accountID?.accountNumber,
                accountType = account?.accountID?.accountType
            )
        }

        // Each data source gets its API service from its own new ApiServiceHolder. Of the three
        // repositories, only the credit card one receives the IDModel.
        val transactionsDataSource = SearchDomesticTransactionsNetworkDataSource(context, ApiServiceHolder().getApiService())
        val transactionsRepository = SearchDomesticTransactionsRepository(transactionsDataSource)

        val balanceDataSource = AccountBalanceNetworkDataSource(context, ApiServiceHolder().getApiService())
        val balanceRepository = AccountBalanceRepository(balanceDataSource)

        val creditCardDataSource = CreditCardTransactionsNetworkDataSource(context, ApiServiceHolder().getApiService())
        val creditCardTransactionsRepository = CreditCardTransactionsRepository(creditCardDataSource, idModel)

        // toString on a null value yields "null", which never equals "Mortgage", so a null account
        // is never treated as a mortgage.
        val isMortgage = AccountDetailsUtils.isMortgage(account?.accountID?.get_domestictype().toString() , account?.identifier?.get_type().toString())

        return AccountDetailsWithSearchViewModel(
            context = context,
            account = account,
            recentOnly = isMortgage,
            transactionsRepository = transactionsRepository,
            accountBalanceRepository = balanceRepository,
            repositoryCreditCardTransactions = creditCardTransactionsRepository,

        ) as T
    }
}
