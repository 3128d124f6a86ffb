/*
 * Holds a random token and a JWT mapped by Gson, plus a headers map; randomToken starts empty and
 * jwtToken starts null.
 */
package com.meldenia.cooprest.models.response

import com.google.gson.annotations.SerializedName
import api.ApiResponse

class SwapTokenResModel : ApiResponse() {

	@SerializedName("mfaRandomTknAppLevel")
	var randomToken = ""

	@SerializedName("jwtToken")
	var jwtToken: String? = null

	var headers: Map<String, List<String>>? = null

}
