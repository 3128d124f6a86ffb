/*
 * Gson-serialized body for listing transactions: client context, account ID, sort criteria and
 * paging criteria, each written under the matching JSON key.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

data class ListDomesticAccountTransactionsRequestModel(

	@SerializedName("clientContext")
	var clientContext: ClientContext,

	@SerializedName("accountID")
	var accountID: IDModel,

	@SerializedName("sortCriteria")
	var sortCriteria: TransactionSortCriteriaModel,

	@SerializedName("pagingCriteria")
	var pagingCriteria: PagingCriteriaModel
)
