/*
 * Transaction search filter holding type, keyword, date range as strings and sort criteria, all
 * required.
 */
package com.meldenia.cooprest.models.request

data class TransactionCriteriaModel(
		var transactionType: String,
		var keyword: String,
		var fromDate: String,
		var toDate: String,
		var sortCriteria: TransactionSortCriteriaModel,
		var transactionTypes: String
)
