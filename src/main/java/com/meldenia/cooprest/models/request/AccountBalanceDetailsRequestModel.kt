package com.meldenia.cooprest.models.request

import com.meldenia.cooprest.models.response.AccountIdentifier
import fp.c_2

/**
 * The property accountIDReq is serialized under the key "accountID".
 */
data class AccountBalanceDetailsRequestModel(
    @c_2("clientContext")
    var clientContext: ClientContext,
    @c_2("accountID")
    var accountIDReq: AccountIdentifier
)
