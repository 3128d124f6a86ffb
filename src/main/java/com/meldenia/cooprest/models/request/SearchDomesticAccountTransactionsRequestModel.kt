/*
 * Holds the five parts of a domestic account transaction search, and Gson writes each one under
 * the JSON key named in its annotation.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

data class SearchDomesticAccountTransactionsRequestModel(

	@field:SerializedName("clientContext")
	var clientContext: ClientContext,

	@field:SerializedName("accountID")
	var accountID: IDModel,

	@field:SerializedName("transactionCriteria")
	var transactionCriteria: TransactionCriteriaModel,

	@field:SerializedName("sortCriteria")
	var sortCriteria: TransactionSortCriteriaModel,

	@field:SerializedName("pagingCriteria")
	var pagingCriteria: PagingCriteriaModel
)
