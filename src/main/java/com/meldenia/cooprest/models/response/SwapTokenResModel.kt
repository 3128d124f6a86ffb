package com.meldenia.cooprest.models.response

import json.JsonKey
import api.ApiResponse

class SwapTokenResModel : ApiResponse() {

	/**
	 * Non-null and defaults to empty, unlike jwtToken, which is nullable.
	 */
	@JsonKey("mfaRandomTknAppLevel")
	var randomToken = ""

	@JsonKey("jwtToken")
	var jwtToken: String? = null

	var headers: Map<String, List<String>>? = null

}
