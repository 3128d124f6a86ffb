/*
 * Keeps the logged-in user's name, customer, account, recent transactions, profile response and
 * intent in one process-wide singleton. Any caller can read or replace these mutable fields at any
 * time.
 */
package com.meldenia.coopcomponents.data

import android.content.Intent
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.AccountResModel
import com.meldenia.cooprest.models.response.Customer
import com.meldenia.cooprest.models.response.CustomerAccountRecentTransaction
import com.meldenia.cooprest.models.response.GetCustomerProfileResponseModel

object LoginUserData {
    /** The object itself, as the callers name it. */
    val instance: LoginUserData get() = this

    /**
     * Starts as an empty string rather than null until a caller assigns the user's name.
     */
    var userName: String = ""
    var customer : Customer? = null
    var account : Account? = null
    var recentTransactions : List<CustomerAccountRecentTransaction>? = null
    /**
     * Reading this before the first assignment throws UninitializedPropertyAccessException.
     */
    lateinit var customerProfileResponse: GetCustomerProfileResponseModel

    var intent: Intent?= null

    private var accountModel: AccountModel = AccountModel()

    var accountResponse: AccountResModel = AccountResModel()

}
