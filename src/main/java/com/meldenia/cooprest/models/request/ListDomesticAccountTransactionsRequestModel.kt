package com.meldenia.cooprest.models.request

import fp.c_2

/**
 * All four fields are required; paging and sorting have no defaults.
 */
data class ListDomesticAccountTransactionsRequestModel(

	@c_2("clientContext")
	var clientContext: ClientContext,

	@c_2("accountID")
	var accountID: IDModel,

	@c_2("sortCriteria")
	var sortCriteria: TransactionSortCriteriaModel,

	@c_2("pagingCriteria")
	var pagingCriteria: PagingCriteriaModel
)
