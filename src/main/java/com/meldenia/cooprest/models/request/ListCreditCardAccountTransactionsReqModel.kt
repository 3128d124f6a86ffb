package com.meldenia.cooprest.models.request

import fp.c_2

/**
 * Both fields are required; unlike the domestic request, there are no paging or sort criteria.
 */
data class ListCreditCardAccountTransactionsReqModel(

	@c_2("clientContext")
	var clientContext: ClientContext,

	@c_2("accountID")
	var accountID: IDModel
)
