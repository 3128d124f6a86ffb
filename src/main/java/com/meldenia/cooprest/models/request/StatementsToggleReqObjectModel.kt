/*
 * Holds the toggle input, where requiredState is nullable and mutable and defaults to false, and
 * accountID defaults to null.
 */
package com.meldenia.cooprest.models.request

import com.meldenia.cooprest.models.response.AccountID

data class StatementsToggleReqObjectModel(var clientContext: ClientContext, val accountID: AccountID? = null, var requiredState: Boolean? = false)
