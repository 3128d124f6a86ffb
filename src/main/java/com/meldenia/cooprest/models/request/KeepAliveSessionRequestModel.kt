/*
 * Gson-serialized body carrying only the client context, written under the "clientContext" key.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

data class KeepAliveSessionRequestModel(

	@SerializedName("clientContext")
	var clientContext: ClientContext

	)
