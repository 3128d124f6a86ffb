/*
 * Gson-serialized body pairing the client context with an account ID, each under its serialized
 * key.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

data class ListCreditCardAccountTransactionsReqModel(

	@SerializedName("clientContext")
	var clientContext: ClientContext,

	@SerializedName("accountID")
	var accountID: IDModel
)
