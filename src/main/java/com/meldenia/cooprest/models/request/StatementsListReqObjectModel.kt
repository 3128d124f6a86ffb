/*
 * Groups the statement list inputs, where clientContext is the only required and mutable property
 * and the others have defaults.
 */
package com.meldenia.cooprest.models.request

import com.meldenia.cooprest.models.response.AccountID

class StatementsListReqObjectModel(var clientContext: ClientContext, val accountID: AccountID? = null, val toDate: String = "", val fromDate: String = "", val pagingCriteria: PagingCriteria? = null)
