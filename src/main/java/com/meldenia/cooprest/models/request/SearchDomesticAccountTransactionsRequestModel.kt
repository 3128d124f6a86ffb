package com.meldenia.cooprest.models.request

import json.JsonKey

data class SearchDomesticAccountTransactionsRequestModel(

	@field:JsonKey("clientContext")
	var clientContext: ClientContext,

	@field:JsonKey("accountID")
	var accountID: IDModel,

	@field:JsonKey("transactionCriteria")
	var transactionCriteria: TransactionCriteriaModel,

	@field:JsonKey("sortCriteria")
	var sortCriteria: TransactionSortCriteriaModel,

	@field:JsonKey("pagingCriteria")
	var pagingCriteria: PagingCriteriaModel
)
