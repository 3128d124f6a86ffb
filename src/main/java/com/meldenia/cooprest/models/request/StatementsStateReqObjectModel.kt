/*
 * Holds the input for the statements-state request, and accountID is null when it is left out.
 */
package com.meldenia.cooprest.models.request

import com.meldenia.cooprest.models.response.AccountID

data class StatementsStateReqObjectModel(var clientContext: ClientContext, val accountID: AccountID? = null)
