/*
 * Request body pairing the client context with the account identifier, which Gson writes under the
 * name accountID.
 */
package com.meldenia.cooprest.models.request

import com.meldenia.cooprest.models.response.AccountIdentifier
import com.google.gson.annotations.SerializedName

data class AccountBalanceDetailsRequestModel(
    @SerializedName("clientContext")
    var clientContext: ClientContext,
    @SerializedName("accountID")
    var accountIDReq: AccountIdentifier
)
