/*
 * Holds the accounts response: the customer, recent transactions per account, any errors and a
 * separate hasErrors flag. Parcelize lets the whole model be written to an Android Parcel.
 */
package com.meldenia.cooprest.models.response.open_banking

import android.os.Parcelable
import com.meldenia.cooprest.models.response.Customer
import com.meldenia.cooprest.models.response.CustomerAccountRecentTransaction
import com.meldenia.cooprest.models.response.ErrorModel
import com.meldenia.cooprest.models.response.JwtToken
import kotlinx.parcelize.Parcelize

/**
 * token is the only mutable field and starts as a new JwtToken, not null.
 */
@Parcelize
data class OBGetAccountsResModel(
    val customer: Customer? = null,
    val customerAccountRecentTransactions: List<CustomerAccountRecentTransaction>? = null,
    val errors: List<ErrorModel>? = null,
    val hasErrors: Boolean? = null,
    var token: JwtToken? = JwtToken()
) : Parcelable {
    /** The Java-style form the choose-accounts screen calls. */
    @JvmName("customerAccountRecentTransactionsOf")
    fun getCustomerAccountRecentTransactions() = customerAccountRecentTransactions
}
