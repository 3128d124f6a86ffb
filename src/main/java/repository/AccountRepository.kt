/*
 * Loads account details and groups their recent transactions by account type. getAccountDetails
 * raises the loading flag and asks the data source to fetch. The source's result LiveData,
 * observed from init, clears the flag and passes each result to handleResult. On success the
 * transactions are grouped by type, posted to transactionsLiveData, then flattened and posted in a
 * new AccountResModel on accountDetailsLiveData. On failure an error code is posted to
 * displayError. Results arrive asynchronously, so callers watch the returned LiveData rather than
 * waiting on the call.
 */
package repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.AccountDataSource
import com.meldenia.cooprest.models.request.AccountReqModel
import com.meldenia.cooprest.models.response.AccountResModel
import com.meldenia.cooprest.models.response.CustomerAccountRecentTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountRepository(
    private val context: Context,
    private val repository: AccountDataSource?,
) : BaseRepository() {

    /**
     * Holds the grouped map from the latest successful result, keyed by account type.
     */
    private val transactionsLiveData = MutableLiveData<CustomerAccountRecentTransactionMap>()
    /**
     * Public and mutable. It carries the flattened result and is the same instance that
     * getAccountDetails returns.
     */
    val accountDetailsLiveData = MutableLiveData<AccountResModel>()

    init {
        if (repository != null) {
            // Registers on the source's result for every repository, so each one receives
            // results.
            repository.result.observeForever { response ->
                loadingMutable.postValue(false)
                // Passes an empty map for every result, so each response is grouped from
                // scratch.
                handleResult(
                    mutableMapOf(),
                    response,
                )
            }
        }
    }

    /**
     * Concatenates the lists in the map's entry order, so each group's transactions stay together
     * in the output list.
     */
    private fun flattenAccountTransactions(accountTransactions: CustomerAccountRecentTransactionMap):
            ArrayList<CustomerAccountRecentTransaction> {
        val recentTransactions = arrayListOf<CustomerAccountRecentTransaction>()
        val transactions = accountTransactions.entries
        for (transaction in transactions) {
            recentTransactions.addAll(transaction.value)
        }
        return recentTransactions
    }

    private fun groupTransactionsByType(
        transactionsHashMap: CustomerAccountRecentTransactionMap,
        response: AccountResModel,
    ): CustomerAccountRecentTransactionMap {
        response.customerAccountRecentTransactions?.forEach {
            // Rewrites the transaction's own account type, so the FixedTermDeposit label is gone
            // in both the grouped map and the flattened list.
            var accountType = it.account._accountType
            // Fixed term deposits are grouped together with savings accounts
            if (accountType.contentEquals("FixedTermDeposit")) {
                accountType = "SavingsAccount"
                it.account._accountType = accountType
            }
            // The first transaction of a type creates its list and later ones append to it. For
            // example, types A, B, A give {A: [t1, t3], B: [t2]}, which flatten to t1, t3, t2.
            if (transactionsHashMap.containsKey(accountType)) {
                transactionsHashMap[accountType]?.add(it)
            } else {
                val list = arrayListOf<CustomerAccountRecentTransaction>()
                list.add(it)
                transactionsHashMap[accountType] = list
            }
        }
        return transactionsHashMap
    }

    private fun handleResult(
        transactionsHashMap: CustomerAccountRecentTransactionMap,
        response: CoopResult<AccountResModel>,
    ) {
        // A new Default-dispatcher scope is created for each result, so the code uses postValue
        // because it runs off the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            when (response.status) {
                ResultStatus.SUCCESS -> {
                    // Update network model data
                    if (response.data != null) {
                        response.data?.let {
                            val mappedData =
                                groupTransactionsByType(transactionsHashMap, it)
                            transactionsLiveData.postValue(mappedData)
                            val transactions = flattenAccountTransactions(mappedData)
                            accountDetailsLiveData.postValue(AccountResModel(
                                it.customer,
                                transactions,
                                it.token,
                            ))
                        }
                    }
                }
                else -> {
                    // Compares the error message text against the known codes. A null error or an
                    // unmatched message falls through to the go-back error.
                    when (response.error?.message) {
                        ErrorCode.ERROR_CODE_503.code -> {
                            displayError.postValue(DisplayError.Global503Error.code)
                        }
                        ErrorCode.ERROR_CODE_500.code -> {
                            displayError.postValue(DisplayError.Global500Error.code)
                        }
                        ErrorCode.ERROR_CODE_NO_INTERNET.code -> {
                            displayError.postValue(DisplayError.GlobalInternetConnectionError.code)
                        }
                        else -> {
                            displayError.postValue(DisplayError.GlobalGoBackConnectionError.code)
                        }
                    }
                }
            }
        }
    }

    /**
     * A null request or a null data source skips the fetch, but loading is still posted as true
     * and stays set until the source emits. The returned LiveData is the shared field, so it may
     * still hold the previous result.
     */
    suspend fun getAccountDetails(request: AccountReqModel?): LiveData<AccountResModel> {
        loadingMutable.postValue(true)
        request?.let { repository?.getAccountDetails(it) }
        return withContext(Dispatchers.Default) {
            accountDetailsLiveData
        }
    }
}
